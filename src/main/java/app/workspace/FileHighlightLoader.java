/*
 * Builds data for a file preview inside a coroutine, with the work chosen by the variant field.
 * Variant 0 just returns AppUtils.findMatches for the content and path. Any other variant builds a
 * SourcePreview. It decides whether the file is highlighted, splits the text into numbered lines,
 * tokenizes highlighted lines with TOKEN_PATTERN into typed segments, cuts overlong lines into
 * plain 4096-character pieces, and picks a render strategy from the line count, the text size and
 * the longest line. invoke goes through create to get a fresh instance and runs invokeSuspend on
 * it, which has no suspension point.
 */
package app.workspace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.ui.compose.SwitchMapper;
import app.workspace2.PreviewRenderStrategy;
import app.workspace2.SourcePreview;
import app.workspace2.SourceSegment;
import app.workspace2.TokenKind;
import app.workspace2.WorkspaceSourceLine;
import util.AppUtils;

public final class FileHighlightLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    /**
     * 0 selects the findMatches result; every other value selects the SourcePreview build.
     */
    public final int variant;
    public final String content;
    public final String path;

    public FileHighlightLoader(String content, String path, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.content = content;
        this.path = path;
    }

    @Override public Object invoke(Object obj, Object obj2)
    {
        int variant = this.variant;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)obj2;
        switch (variant) {
            case 0:
                // Both branches do the same thing: a copy bound to the given continuation runs the
                // body with Unit as its input.
                return ((FileHighlightLoader)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((FileHighlightLoader)create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        switch (this.variant) {
            case 0:
                return new FileHighlightLoader(content, path, completion, 0);
        }
        // Any nonzero variant is copied as 1, which invokeSuspend handles the same way as the
        // original value.
        return new FileHighlightLoader(content, path, completion, 1);
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        int variant = this.variant;
        String filePath = path;
        String text = content;
        switch (variant) {
            case 0:
                // throwOnFailure rethrows when obj holds a failed result; otherwise obj is not
                // used.
                kotlin.ResultKt.throwOnFailure(obj);
                return AppUtils.findMatches(text, filePath);
        }
        kotlin.ResultKt.throwOnFailure(obj);
        Set set = SourcePreview.SOURCE_EXTENSIONS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "path");
        // Highlighting applies to known source extensions or known file names
        boolean highlight;
        // The extension is the lowercased text after the last dot, or empty when there is no dot.
        // The file name is the text after the last slash, or the whole path when there is no
        // slash. For "src/Main.KT" the checks use "kt" and "main.kt".
        if (SourcePreview.SOURCE_EXTENSIONS.contains(kotlin.text.StringsKt.substringAfterLast(filePath, '.', "").toLowerCase(Locale.ROOT)) || SourcePreview.FILENAMES.contains(kotlin.text.StringsKt.substringAfterLast(filePath, '/', filePath).toLowerCase(Locale.ROOT))) {
            highlight = true;
        } else {
            highlight = false;
        }
        // Splitting only on newline keeps any carriage return inside the line, and a trailing
        // newline adds an empty last line, so "a\nb\n" gives three lines.
        List<String> lines = kotlin.text.StringsKt.split(text, new char[]{'\n'}, false, 0);
        // The gutter width is the digit count of the line count, at least one: 120 lines give a
        // width of 3.
        int numberWidth = String.valueOf(lines.size() < 1 ? 1 : lines.size()).length();
        ArrayList sourceLines = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
        int index = 0;
        Iterator lineIterator = lines.iterator();
        String widestLine = "";
        while (lineIterator.hasNext()) {
            Object next = lineIterator.next();
            int number = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String)next;
            StringBuilder sb = new StringBuilder();
            sb.append(kotlin.text.StringsKt.padStart(String.valueOf(number), numberWidth, ' '));
            sb.append(" \u2502 ");
            String clipped = kotlin.text.StringsKt.take(line, 4096);
            sb.append(clipped);
            String rendered = sb.toString();
            // The widest line is measured on the clipped text, and because of >= a later line of
            // equal length replaces an earlier one.
            if (rendered.length() >= widestLine.length()) {
                widestLine = rendered;
            }
            List segments;
            // Only lines of highlighted files with at most 4096 characters are tokenized; every
            // other line becomes a single plain segment holding the full, unclipped line.
            if (highlight && line.length() <= 4096) {
                ArrayList tokens = new ArrayList();
                segments = tokens;
                kotlin.text.Regex pattern = SourcePreview.TOKEN_PATTERN;
                if (line.length() < 0) {
                    String message = "Start index out of bounds: 0, input length: " + line.length();
                    throw new IndexOutOfBoundsException(message);
                }
                // pattern.findAll(line, 0), which the first commit had inlined (the first match,
                // then each match's next, as a sequence).
                Iterator matches = pattern.findAll(line, 0).iterator();
                int position = 0;
                while (matches.hasNext()) {
                    kotlin.text.MatchResult match = (kotlin.text.MatchResult)matches.next();
                    // Text between the previous match and this one becomes a plain segment; with
                    // position 0 and a match starting at 4, characters 0 to 3 form the gap.
                    if (match.getRange().getFirst() > position) {
                        String gap = line.substring(position, match.getRange().getFirst());
                        tokens.add(new SourceSegment(gap, TokenKind.PLAIN));
                    }
                    String token = match.getValue();
                    TokenKind tokenKind;
                    // Classification goes by how the token starts, in a fixed order. "//" or "#"
                    // gives COMMENT, a double or single quote gives STRING, a digit gives NUMBER,
                    // a token found in KEYWORDS gives KEYWORD, and anything else stays PLAIN. So
                    // "42" is a NUMBER even if KEYWORDS lists it.
                    if (!kotlin.text.StringsKt.startsWith(token, "//", false) && !kotlin.text.StringsKt.startsWith(token, "#", false)) {
                        if (!kotlin.text.StringsKt.startsWith(token, '"', false) && !kotlin.text.StringsKt.startsWith(token, '\'', false)) {
                            Character firstChar;
                            if (token.length() == 0) {
                                firstChar = null;
                            } else {
                                firstChar = token.charAt(0);
                            }
                            tokenKind = firstChar != null && Character.isDigit(firstChar.charValue())
                                    ? TokenKind.NUMBER : SourcePreview.KEYWORDS.contains(token) ? TokenKind.KEYWORD : TokenKind.PLAIN;
                        } else {
                            tokenKind = TokenKind.STRING;
                        }
                    } else {
                        tokenKind = TokenKind.COMMENT;
                    }
                    tokens.add(new SourceSegment(token, tokenKind));
                    // The range's last is an inclusive end. For example, a match at 3..5 makes the
                    // next gap start at 6.
                    position = match.getRange().getLast() + 1;
                }
                // Text after the last match ends the line as a plain segment, and so does the
                // whole line when nothing matched.
                if (position < line.length()) {
                    String rest = line.substring(position);
                    tokens.add(new SourceSegment(rest, TokenKind.PLAIN));
                }
                // Tokens can be empty only for an empty line, which still gets one empty plain
                // segment so that every line has at least one segment.
                if (tokens.isEmpty()) {
                    segments = kotlin.collections.CollectionsKt.listOf(new SourceSegment("", TokenKind.PLAIN));
                }
            } else {
                segments = kotlin.collections.CollectionsKt.listOf(new SourceSegment(line, TokenKind.PLAIN));
            }
            sourceLines.add(new WorkspaceSourceLine(number, segments));
            index = number;
        }
        // Lines longer than 4096 characters are split into plain 4096-character chunks
        ArrayList chunkedLines = new ArrayList();
        for (Object item : sourceLines) {
            WorkspaceSourceLine workspaceSourceLine = (WorkspaceSourceLine)item;
            // The segments are joined back into one string through the SwitchMapper(21) transform
            // so the line's length can be measured.
            String joined = kotlin.collections.CollectionsKt.joinToString(workspaceSourceLine.segments, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new SwitchMapper(21));
            List pieces;
            if (joined.length() <= 4096) {
                pieces = kotlin.collections.CollectionsKt.listOf(workspaceSourceLine);
            } else {
                kotlin.collections.SlidingWindowKt.checkWindowSizeStep(4096, 4096);
                int total = joined.length();
                // The capacity is the chunk count rounded up: a 10000-character line gives 2 full
                // chunks plus 1, that is 3.
                ArrayList chunks = new ArrayList(total / 4096 + (total % 4096 == 0 ? 0 : 1));
                int end;
                for (int start = 0; start >= 0 && start < total; start = end) {
                    end = start + 4096;
                    // The last chunk ends at the text length, so a 10000-character line yields
                    // pieces of 4096, 4096 and 1808 characters, all with the original line number.
                    CharSequence chunk = joined.subSequence(start, end >= 0 && end <= total ? end : total);
                    chunks.add(chunk.toString());
                }
                ArrayList chunkLines = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chunks, 10));
                for (Object chunk : chunks) {
                    chunkLines.add(new WorkspaceSourceLine(workspaceSourceLine.number,
                            kotlin.collections.CollectionsKt.listOf(new SourceSegment((String)chunk, TokenKind.PLAIN))));
                }
                pieces = chunkLines;
            }
            kotlin.collections.CollectionsKt.addAll(chunkedLines, pieces);
        }
        PreviewRenderStrategy strategy;
        // SINGLE_DOCUMENT needs at most 1200 lines, at most 65536 characters and no line over 4096
        // characters. So 1000 short lines plus a single 5000-character line still switch to
        // VIRTUALIZED_CHUNKS.
        if (sourceLines.size() <= 1200 && text.length() <= 65536) {
            strategy = PreviewRenderStrategy.SINGLE_DOCUMENT;
            for (String line : lines) {
                if (line.length() > 4096) {
                    strategy = PreviewRenderStrategy.VIRTUALIZED_CHUNKS;
                    break;
                }
            }
        } else {
            strategy = PreviewRenderStrategy.VIRTUALIZED_CHUNKS;
        }
        // The preview carries both the unsplit numbered lines and the chunked ones, plus the
        // gutter width, the widest rendered line and the highlight flag.
        return new SourcePreview(sourceLines, chunkedLines, strategy, numberWidth,
                widestLine, highlight);
    }
}
