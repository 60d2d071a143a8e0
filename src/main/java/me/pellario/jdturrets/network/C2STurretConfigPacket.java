/*
 * Carries a client's request to change one setting on a turret entity, as three ints: entity id,
 * setting kind and new value. The stream codec goes through write and read, which must keep the
 * same field order. The server's handle applies the change only after the turret, ownership and
 * reach checks pass.
 */
package me.pellario.jdturrets.network;

import me.pellario.jdturrets.entity.AbstractTurret;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record C2STurretConfigPacket(int turretId, int configType, int value) implements CustomPacketPayload {

    /**
     * Values for configType. handle ignores any other value.
     */
    public static final int TARGET_FILTER = 0;
    public static final int TARGETING_MODE = 1;

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(turretId);
        buf.writeInt(configType);
        buf.writeInt(value);
    }

    public static C2STurretConfigPacket read(FriendlyByteBuf buf) {
        return new C2STurretConfigPacket(
                buf.readInt(),
                buf.readInt(),
                buf.readInt()
        );
    }

    public void handle(ServerPlayer player) {
        if (player == null) return;
        // Only the owner (anyone, for a turret without one) within reach changes the settings.
        if (player.level().getEntity(turretId) instanceof AbstractTurret turret
                && (turret.getOwnerUUID() == null || turret.ownedBy(player))
                && player.distanceToSqr(turret) <= 64.0) {
            switch (configType) {
                case TARGET_FILTER:
                    // One bit for each of the four target categories
                    if (value >= 0 && value <= 15) turret.targetFilter = (byte) value;
                    break;
                case TARGETING_MODE:
                    turret.targetingMode = value;
                    break;
                default:
                    break;
            }
        }
    }

    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static final Type<C2STurretConfigPacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("jdturrets", "c2s_turret_config_packet")
    );

    /**
     * Delegating to read and write keeps the wire layout defined in a single place.
     */
    public static final StreamCodec<FriendlyByteBuf, C2STurretConfigPacket> STREAM_CODEC = new StreamCodec<>() {
        public C2STurretConfigPacket decode(FriendlyByteBuf byteBuf) {
            return C2STurretConfigPacket.read(byteBuf);
        }

        public void encode(FriendlyByteBuf buf, C2STurretConfigPacket packet) {
            packet.write(buf);
        }
    };
}
