/*
 * Copies text to the system clipboard and reads the length of its current text through the legacy
 * text ClipboardManager. When the service is unavailable, copying does nothing and the length is
 * 0.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtil {
    // 复制内容到剪切板
    public static final void clipboardCopyText(Context context, CharSequence text) {
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setText(text);
        }
    }

    // 获取剪切板最新复制的长度，可以用于设置是否启用【粘贴】功能
    public static final int clipboardTextLength(Context context) {
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence copiedText = clipboardManager != null ? clipboardManager.getText() : null;
        // Also 0 when the clipboard holds no text, so callers can treat 0 as nothing to paste.
        return copiedText != null ? copiedText.length() : 0;
    }
}
