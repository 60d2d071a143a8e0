/*
 * Ties the basic turret entity to the shared turret model base under the name basic_turret.
 */
package me.pellario.jdturrets.client.model;

import me.pellario.jdturrets.entity.BasicTurret;

public class BasicTurretModel extends AbstractTurretModel<BasicTurret> {
    public BasicTurretModel() {
        super("basic_turret");
    }
}
