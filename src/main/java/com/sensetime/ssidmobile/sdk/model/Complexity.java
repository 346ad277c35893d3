package com.sensetime.ssidmobile.sdk.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 交互检测难度
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Complexity {
    /**简单*/
    int EASY   = 0;
    /**一般*/
    int NORMAL = 1;
    /**困难*/
    int HARD   = 2;
    /**极难*/
    int HELL   = 3;
}
