// Stand-in for GeckoLib's DataTickets: the render data keys used here.
package com.geckolib.constant;

import com.geckolib.constant.dataticket.DataTicket;

public class DataTickets {
    public static final DataTicket<Float> ENTITY_PITCH = new DataTicket<>("entity_pitch", Float.class);
    public static final DataTicket<Float> ENTITY_YAW = new DataTicket<>("entity_yaw", Float.class);
    public static final DataTicket<Integer> PACKED_OVERLAY = new DataTicket<>("packed_overlay", Integer.class);
    public static final DataTicket<Integer> ANIMATABLE_INSTANCE_ID = new DataTicket<>("animatable_instance_id", Integer.class);
}
