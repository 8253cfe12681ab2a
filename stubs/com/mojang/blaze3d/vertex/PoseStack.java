// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // Each pose is {x offset, y offset, x scale, y scale}.
    private final Deque<float[]> poses = new ArrayDeque<>();
    private float[] pose = {0, 0, 1, 1};

    public void m_85836_() { this.poses.push(this.pose.clone()); }
    public void m_85849_() { this.pose = this.poses.pop(); }

    /**
     * z is ignored here and in the scale method; Blaze3D's PoseStack keeps a full 3D transform.
     */
    public void m_252880_(float x, float y, float z) {
        this.pose[0] += x * this.pose[2];
        this.pose[1] += y * this.pose[3];
    }

    public void m_85841_(float x, float y, float z) {
        this.pose[2] *= x;
        this.pose[3] *= y;
    }

    public float[] apply(float x, float y, float width, float height) {
        return new float[] {this.pose[0] + x * this.pose[2], this.pose[1] + y * this.pose[3], width * this.pose[2], height * this.pose[3]};
    }
}
