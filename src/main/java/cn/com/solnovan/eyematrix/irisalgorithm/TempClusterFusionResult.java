/*
 * Carries the outcome of a template fusion, a count and two byte arrays, which stay 0 and null
 * until set.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

/**
 * 模板融合后的结果
 */

public class TempClusterFusionResult {
    private int fusionOkNum = 0;                //融合后的模板数量
    private byte[] fusionTemps = null;          //融合后的模板列表
    private byte[] fusionMaskTemps = null;      //融合后的掩码模板列表

    public int getFusionOkNum() {
        return fusionOkNum;
    }

    public void setFusionOkNum(int fusionOkNum) {
        this.fusionOkNum = fusionOkNum;
    }

    public byte[] getFusionTemps() {
        return fusionTemps;
    }

    /**
     * Keeps the caller's array reference rather than a copy, and getFusionTemps hands back that
     * same reference, so later writes to the array show through here.
     */
    public void setFusionTemps(byte[] fusionTemps) {
        this.fusionTemps = fusionTemps;
    }

    public byte[] getFusionMaskTemps() {
        return fusionMaskTemps;
    }

    public void setFusionMaskTemps(byte[] fusionMaskTemps) {
        this.fusionMaskTemps = fusionMaskTemps;
    }
}
