// Stand-in for GeckoLib's GeoRenderState: render data by ticket, carried on a render state.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;
import java.util.Map;

public interface GeoRenderState {
    Map<DataTicket<?>, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, D data) { getDataMap().put(ticket, data); }

    @SuppressWarnings("unchecked")
    default <D> D getGeckolibData(DataTicket<D> ticket) { return (D) getDataMap().get(ticket); }
}
