package com.velroria.tcsmk.base.cardmanage.bean;

/**
 * An order filter of the type dialog: its label, the state code it stands for, and whether it is
 * chosen.
 */
public class EmployerOrderConditionBean {

    /**
     * name and status have no setters. Only selected changes after construction, and it starts as
     * false.
     */
    private String name;
    private String status;
    private boolean selected;

    public EmployerOrderConditionBean(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
