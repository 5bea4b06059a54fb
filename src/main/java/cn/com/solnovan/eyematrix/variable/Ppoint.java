/*
 * A mutable integer point holding an eye's position in a frame, with plain getters and setters for
 * x and y.
 */
package cn.com.solnovan.eyematrix.variable;

//眼睛的位置点
public class Ppoint {
    /**
     * EyeLocation writes into the instances passed to it, so callers create them first. Fields
     * read 0 until set.
     */
    private int nX;//点的横坐标
    private int nY;//点的纵坐标

    public int getnX() {
        return nX;
    }

    public void setnX(int nX) {
        this.nX = nX;
    }

    public int getnY() {
        return nY;
    }

    public void setnY(int nY) {
        this.nY = nY;
    }
}
