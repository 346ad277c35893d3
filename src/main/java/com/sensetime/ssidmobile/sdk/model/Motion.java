package com.sensetime.ssidmobile.sdk.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动作类型
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
public @interface Motion {
    /**
     * 眨眼
     */
    int BLINK  = 0;
    /**
     * 张嘴
     */
    int MOUTH  = 1;
    /**
     * 点头
     */
    int NOD  = 2;
    /**
     * 摇头
     */
    int YAW  = 3;
}
