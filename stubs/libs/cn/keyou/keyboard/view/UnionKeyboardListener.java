// Stands in for the secure keyboard SDK's UnionKeyboardListener (proprietary, absent). Each call
// gets the masked text (one dot per digit typed).
package cn.keyou.keyboard.view;

public interface UnionKeyboardListener {
    void onShow(String text);

    void onDismiss(String text);

    void onInput(String text);

    void onDelete(String text);

    void onClear(String text);

    void onInputFull(String text);

    void onConfirm(String text);
}
