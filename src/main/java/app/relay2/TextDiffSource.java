/*
 * Turns an edit from baseText to targetText into terminal key bytes: one DEL per old char after
 * the shared prefix, then the new tail. In multiline mode the tail is wrapped in paste markers
 * when it holds a line break. The bytes are computed once in the constructor and cached in
 * diffBytes, which toBytes returns. After targetText or multiline changes, computeDiff must run
 * again and its result be stored for toBytes to reflect it.
 */
package app.relay2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/// 文本差异字节源
public final class TextDiffSource implements ByteSource {
    public final String baseText;
    public String targetText;
    public boolean multiline;
    public byte[] diffBytes;
    public boolean dirty;

    public TextDiffSource(String baseText, String targetText, boolean multiline) {
        Intrinsics.checkNotNullParameter(baseText, "baseText");
        Intrinsics.checkNotNullParameter(targetText, "targetText");
        this.baseText = baseText;
        this.targetText = targetText;
        this.multiline = multiline;
        // Runs last in the constructor because computeDiff reads the fields set above.
        this.diffBytes = computeDiff();
    }

    @Override
    public byte[] toBytes() {
        return this.diffBytes;
    }

    public byte[] computeDiff() {
        String newText = this.targetText;
        boolean multiline = this.multiline;
        String oldText2 = this.baseText;
        String oldText = oldText2;

        String newText2 = newText;
        Intrinsics.checkNotNullParameter(oldText, "oldText");
        Intrinsics.checkNotNullParameter(newText2, "newText");
        // 当新旧文本相同时，返回空数组
        if (oldText.equals(newText2)) {
            return new byte[0];
        }

        // 在新旧文本长度中取较小值，逐字符配对
        int prefixEnd = Math.min(oldText.length(), newText2.length());
        ArrayList commonPrefix = new ArrayList(prefixEnd);
        for (int i = 0; i < prefixEnd; i++) {
            char cCharAt = oldText.charAt(i);
            char cCharAt2 = newText2.charAt(i);
            Character newText3 = Character.valueOf(cCharAt2);
            Character oldChar = Character.valueOf(cCharAt);
            commonPrefix.add(new Pair(oldChar, newText3));
        }

        // 找出公共前缀
        ArrayList trimmedPrefix = new ArrayList();
        for (Object obj : commonPrefix) {
            Pair pair = (Pair) obj;
            if (((Character) pair.getFirst()).charValue() == ((Character) pair.getSecond()).charValue()) {
                trimmedPrefix.add(obj);
            } else {
                // 遇到第一个不同的字符即停止
                break;
            }
        }
        // For example, base "hello" and target "help!" share "hel", giving prefix length 3, two
        // deletions for "lo" and the tail "p!".
        int prefixLength = trimmedPrefix.size();

        // 需要删除的字符数：旧文本中公共前缀之后的字符数
        int charsToDelete = StringsKt.drop(oldText, prefixLength).length();
        // 差异文本：新文本中公共前缀之后的部分
        String diffText = StringsKt.drop(newText2, prefixLength);

        byte[] suffixBytes;

        // A tail such as "a" + line feed + "b" in multiline mode becomes PASTE_START, its UTF-8
        // bytes, then PASTE_END; in single-line mode the line feed is sent raw.
        if (!multiline || (!StringsKt.contains(diffText, '\n', false) && !StringsKt.contains(diffText, '\r', false))) {
            // 单行模式或无换行符，直接转为UTF-8字节
            suffixBytes = StringsKt.encodeToByteArray(diffText);
        } else {
            // 多行模式，用 PASTE_START 和 PASTE_END 括起来
            suffixBytes = RelayUiHelpers.PASTE_END;
            // The line above only stages PASTE_END, so it can be appended after the encoded text.
            suffixBytes = ArraysKt.plus(ArraysKt.plus(RelayUiHelpers.PASTE_START,
                                     StringsKt.encodeToByteArray(diffText)),
                             suffixBytes);
        }
        // 构造结果字节数组
        // 1. 发送 charsToDelete 个 DEL (0x7F) 字节
        byte[] deletePrefix = new byte[charsToDelete];
        for (int i = 0; i < charsToDelete; i++) {
            deletePrefix[i] = 127;
        }

        // 2. 拼接：删除字节 + 差异文本
        return ArraysKt.plus(deletePrefix, suffixBytes);
    }

}
