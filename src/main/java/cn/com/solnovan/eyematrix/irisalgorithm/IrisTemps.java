/*
 * Holds one iris template with its mask, plus optional rotated copies used on the probe side of
 * rotate-based comparisons. A default instance owns zero-filled EYE_TEMPLATE_LEN buffers ready to
 * be copied into, as IrisUtils.getTemps does. The four-argument constructor and the setters store
 * the given array references as they are, without copying.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;

/**
 * 保存虹膜模板信息，包括虹膜图像模板、掩膜图像模板、旋转模板、旋转掩膜模板。
 */
public class IrisTemps {
    /** 虹膜图像模板 */
    private byte[] irisTemp = new byte[IrisConfig.EYE_TEMPLATE_LEN];

    /** 虹膜掩膜图像模板 */
    private byte[] irisMaskTemp = new byte[IrisConfig.EYE_TEMPLATE_LEN];

    /** 虹膜图像旋转模板 */
    private byte[] rotateTemplateData = null;

    /** 虹膜掩膜图像模板旋转模板 */
    private byte[] rotateMaskTemplateData = null;

    /** 模板文件存储文件名称 */
    private String tempSaveFileName = null;

    public IrisTemps() {
    }

    /**
     * Keeps the caller's arrays, so later writes to them show through this object. Arguments
     * passed as null stay null.
     */
    public IrisTemps(byte[] irisTempData, byte[] irisMaskTemp,
            byte[] rotateTemplateData, byte[] rotateMaskTemplateData) {
        this.irisTemp = irisTempData;
        this.irisMaskTemp = irisMaskTemp;
        this.rotateTemplateData = rotateTemplateData;
        this.rotateMaskTemplateData = rotateMaskTemplateData;
    }

    /**
     * 获取原始虹膜模板
     *
     * @return
     */
    public byte[] getIrisTemp() {
        // Returns the internal array itself, so writing into it fills this template in place.
        // IrisUtils.getTemps relies on that.
        return irisTemp;
    }

    /**
     * 设置原始虹膜模板
     *
     * @param irisTemp
     */
    public void setIrisTemp(byte[] irisTemp) {
        this.irisTemp = irisTemp;
    }

    /**
     * 获取虹膜掩膜模板
     *
     * @return
     */
    public byte[] getIrisMaskTemp() {
        return irisMaskTemp;
    }

    /**
     * 设置虹膜掩膜模板
     *
     * @param irisMaskTemp
     */
    public void setIrisMaskTemp(byte[] irisMaskTemp) {
        this.irisMaskTemp = irisMaskTemp;
    }

    /**
     * 获取旋转虹膜模板
     *
     * @return
     */
    public byte[] getRotateTemplateData() {
        return rotateTemplateData;
    }

    /**
     * 设置旋转虹膜模板
     *
     * @param rotateTemplateData
     */
    public void setRotateTemplateData(byte[] rotateTemplateData) {
        this.rotateTemplateData = rotateTemplateData;
    }

    /**
     * 获取旋转掩膜模板
     *
     * @return
     */
    public byte[] getRotateMaskTemplateData() {
        return rotateMaskTemplateData;
    }

    /**
     * 设置旋转掩膜模板
     *
     * @param rotateMaskTemplateData
     */
    public void setRotateMaskTemplateData(byte[] rotateMaskTemplateData) {
        this.rotateMaskTemplateData = rotateMaskTemplateData;
    }

    /**
     * Null until set. No code here reads or writes any file with it.
     */
    public String getTempSaveFileName() {
        return tempSaveFileName;
    }

    public void setTempSaveFileName(String tempSaveFileName) {
        this.tempSaveFileName = tempSaveFileName;
    }

}
