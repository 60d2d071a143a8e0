/*
 * Ties the tank turret entity to the shared turret model base under the name tank_turret.
 */
package me.pellario.jdturrets.client.model;

import me.pellario.jdturrets.entity.TankTurret;

public class TankTurretModel extends AbstractTurretModel<TankTurret> {
    public TankTurretModel() {
        super("tank_turret");
    }
}
