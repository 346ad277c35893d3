/*
 * Single-method callback that hands the tapped popup item's EmployerOrderConditionBean to its
 * implementer.
 */
package com.velroria.tcsmk.base.cardmanage.view;

import com.velroria.tcsmk.base.cardmanage.bean.EmployerOrderConditionBean;

/**
 * 弹出查询窗体item点击回调监听
 */
public interface IPopupWindowItemClick {

    void popupItemClick(EmployerOrderConditionBean employerOrderConditionBean);
}
