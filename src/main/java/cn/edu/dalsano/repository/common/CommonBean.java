/*
 * Base class that adds a checked flag to list beans such as ManualExamItem. The flag starts false
 * on every new instance.
 */
package cn.edu.dalsano.repository.common;

/**
 * 列表实体基类，保存界面上的选中状态（不参与序列化）
 */
public class CommonBean<T> {
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
