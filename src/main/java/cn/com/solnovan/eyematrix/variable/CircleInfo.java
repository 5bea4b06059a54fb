/*
 * Mutable description of one circle: centre row, centre column and radius as ints, plus a double
 * match score. Fields start at 0 and 0.0, and the setters store any value, including a negative
 * radius, without checks.
 */
package cn.com.solnovan.eyematrix.variable;

//圆信息
public class CircleInfo {
    private int nCenterRow;//圆心所在的行
    private int nCenterCol;//圆心所在的列
    private int nCircleR;//圆的半径
    private double dMatch;//圆的匹配分数

    public int getnCenterRow() {
        return nCenterRow;
    }
    public void setnCenterRow(int nCenterRow) {
        this.nCenterRow = nCenterRow;
    }

    public int getnCenterCol() {
        return nCenterCol;
    }

    public void setnCenterCol(int nCenterCol) {
        this.nCenterCol = nCenterCol;
    }

    public int getnCircleR() {
        return nCircleR;
    }

    public void setnCircleR(int nCircleR) {
        this.nCircleR = nCircleR;
    }

    public double getdMatch() {
        return dMatch;
    }

    public void setdMatch(double dMatch) {
        this.dMatch = dMatch;
    }
}
