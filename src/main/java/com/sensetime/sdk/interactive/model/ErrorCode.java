package com.sensetime.sdk.interactive.model;

/**
 * 错误码
 *
 */
public @interface ErrorCode {
    /**
     * Zero reports that the library is loaded; every failure code here is negative.
     */
    int ST_ERR_LIBRARY_LOADED = 0;//库已加载
    int ST_ERR_INVALID_ARGUMENTS = -2;//参数无效
    int ST_ERR_MODEL_NULL = -998;//模型数据为空
    int ST_ERR_HANDLE_CREATE_FAIL = -997;//handle初始化失败
    int ST_ERR_CAPABILITY_DISABLED = -999;//功能不可用
    int ST_ERR_LICENSE_LOAD_FAIL = -1000;//licence 加载错误
}
