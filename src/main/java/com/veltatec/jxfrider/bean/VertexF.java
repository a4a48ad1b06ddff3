/*
 * Float point whose next field links vertices into a singly linked chain.
 */
package com.veltatec.jxfrider.bean;

/**
 * 顶点
 */
public class VertexF {
    public float x;
    public float y;
    public VertexF next;//下一个顶点

    public VertexF() {
    }

    public VertexF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
