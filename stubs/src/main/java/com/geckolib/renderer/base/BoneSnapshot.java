// Stand-in for GeckoLib's BoneSnapshot: a bone's rotation for one render.
package com.geckolib.renderer.base;

public class BoneSnapshot {
    private float rotX, rotY, rotZ;

    public BoneSnapshot(float[] rotation) {
        rotX = rotation[0];
        rotY = rotation[1];
        rotZ = rotation[2];
    }

    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public void setRotX(float rotX) { this.rotX = rotX; }
    public void setRotY(float rotY) { this.rotY = rotY; }
    public void setRotZ(float rotZ) { this.rotZ = rotZ; }
}
