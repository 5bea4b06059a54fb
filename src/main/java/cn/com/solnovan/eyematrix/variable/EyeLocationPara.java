/*
 * Bundles eye-location tuning values that are set once through the single constructor. Every field
 * is private and the class has no accessors, so nothing outside it can read or change them.
 */
package cn.com.solnovan.eyematrix.variable;

public class EyeLocationPara {

    private int nSampleRatio;		// 采样间隔
    private int nGradientThr;		// 梯度阈值
    private int nGrayValueThr;		// 灰度阈值
    private int nBlockNumThr_1;		// 横向积分块数阈
    private int nBlockNumThr_2;		// 纵向积分块数阈
    private int nBlockNumThr_3;		// 纵向积分块数阈
    private double dVarianceThr;		// 补充的一个方差阈
    /**
     * The eight-element array made here is replaced by the constructor argument, so the stored
     * array has whatever length the caller passed, or is null.
     */
    private double[] dReverse=new double[8];

    public EyeLocationPara(int nsampleRatio, int ngradientThr, int ngrayValueThr, int nblockNumthr_1, int nblockNumthr_2, int nblockNumthr_3, double dvarianceThr, double[] dreverse)
    {
        this.nSampleRatio = nsampleRatio;
        this.nGradientThr = ngradientThr;
        this.nGrayValueThr = ngrayValueThr;
        this.nBlockNumThr_1 = nblockNumthr_1;
        this.nBlockNumThr_2 = nblockNumthr_2;
        this.nBlockNumThr_3 = nblockNumthr_3;
        this.dVarianceThr = dvarianceThr;
        // Keeps the caller's array reference rather than a copy, so later writes by the caller
        // change this object's values.
        this.dReverse = dreverse;
    }
}
