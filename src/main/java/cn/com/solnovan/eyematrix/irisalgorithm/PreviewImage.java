/*
 * Wraps one grayscale frame as a width × height byte buffer with an optional time tag. The
 * constructor keeps its own copy of the data, while the setters store values as given and do not
 * keep data size and dimensions in step.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

/**
 * 预览图像
 */
public class PreviewImage {

    private byte[] imageData;

    private int imageWidth;

    private int imageHeight;

    private long timeFlag;

    /**
     * Copies exactly imageWidth × imageHeight bytes. The source must hold at least that many, or
     * arraycopy throws, and any bytes beyond them are dropped.
     */
    public PreviewImage(byte[] imageData, int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageData = new byte[imageWidth * imageHeight];
        System.arraycopy(imageData, 0, this.imageData, 0, imageWidth
                * imageHeight);
    }

    public byte[] getImageData() {
        return imageData;
    }

    /**
     * Stores the caller's array without copying or checking its length against the width and
     * height.
     */
    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public long getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(long timeFlag) {
        this.timeFlag = timeFlag;
    }

}
