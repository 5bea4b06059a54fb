package cn.com.solnovan.eyematrix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.solnovan.eyematrix";
  public static final String BUILD_TYPE = "release";
  public static final String PRODUCT_FLAVOR = "EYEMARK";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  public static final boolean FEATURE_ENABLED = true;
  public static final int PREVIEW_WIDTH = 240;
  public static final int PREVIEW_HEIGHT = 320;
  public static final int RETRY_COUNT =12;
}
