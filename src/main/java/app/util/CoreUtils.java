/*
 * Static helpers for pairing, markdown, value conversion and Compose UI, plus an abstract
 * SegmentFinder base. A pairing URL is split into query parameters and validated into
 * PairingMaterial. Markdown goes through the shared commonmark parser, and buildInlineNodes turns
 * each block node into document blocks, using toSpans, getNodeText, childrenOf and
 * extractCellTexts to flatten inline content. toRuntimeValue and fromRuntimeValue convert between
 * the workspace and protocol value trees, and the scanLink methods read link parts from a
 * commonmark Scanner. The other helpers stand alone, except that the folder-open and search icons
 * are built lazily into static fields, and subclasses supply two boundary lookups from which the
 * four SegmentFinder queries are derived.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.FolderOpenKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.android.selection.SegmentFinder;
import androidx.compose.ui.text.font.AndroidFontLoader;
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontFamilyResolverKt;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextFieldValueKt;
import androidx.core.provider.FontRequest;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.workspace2.BoolValue;
import app.workspace2.ByteArrayValue;
import app.workspace2.CodeBlock;
import app.workspace2.DocumentFormat;
import app.workspace2.HeadingBlock;
import app.workspace2.ImagePlaceholderBlock;
import app.workspace2.IntValue;
import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.MarkdownSpanKind;
import app.workspace2.OrderedItem;
import app.workspace2.Quote;
import app.workspace2.StringValue;
import app.workspace2.Table;
import app.workspace2.Task;
import app.workspace2.UIntValue;
import app.workspace2.UnorderedItem;
import app.workspace2.WorkspaceMarkdownDocument;
import app.workspace2.WorkspaceMarkdownSpan;

import okio.Buffer;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableBody;
import org.commonmark.ext.gfm.tables.TableCell;
import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.ext.gfm.tables.TableRow;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.Parser;
import org.commonmark.parser.beta.Scanner;
import org.json.JSONObject;

import protocol.ArrayValue;
import protocol.BoolVal;
import protocol.BytesValue;
import protocol.IntVal;
import protocol.KeyAndNonce;
import protocol.MapVal;
import protocol.NullValue;
import protocol.PairingMaterial;
import protocol.SessionKind;
import protocol.Str;
import protocol.UIntVal;
import protocol.Value;

import update.ApkAsset;
import update.UpdateManifest;

import util.AppUtils;

/**
 * Subclasses supply previousBoundary and nextBoundary, each giving the nearest boundary on one
 * side of a position or -1 when there is none. The four SegmentFinder queries below are built only
 * from those two. The static members need no instance and share only the two icon caches.
 */
public abstract class CoreUtils implements SegmentFinder {
    public static ImageVector cachedIcon;
    /**
     * Null until getFolderOpenIcon first runs; that call stores the built vector here and later
     * calls return it.
     */
    public static ImageVector folderOpenIcon;
    /**
     * Filled the same way by getSearchIcon.
     */
    public static ImageVector searchIcon;

    /**
     * Parse a pairing URL into a pairing payload
     */
    public static PairingMaterial parsePairingUrl(String url) throws UnsupportedEncodingException, URISyntaxException {
        // Failures surface as exceptions, never as a null result: URISyntaxException for malformed
        // text, and IllegalArgumentException for a wrong scheme or host, a missing field or a bad
        // kind.
        Intrinsics.checkNotNullParameter(url, "url");
        // Expected form: relaycat://pair?relay=...&room=...&pubkey=...&token=...[&kind=...]
        URI uri = new URI(url);
        if (!Intrinsics.areEqual(uri.getScheme(), "relaycat") || !Intrinsics.areEqual(uri.getHost(), "pair")) {
            throw new IllegalArgumentException("Invalid pairing URL");
        }
        // The raw query keeps percent escapes, so an encoded '&' (%26) or '=' (%3D) inside a value
        // survives the split below and is only decoded afterwards.
        String rawQuery = uri.getRawQuery();
        // A URL with no query splits an empty string. That empty piece is dropped by the length
        // check, like the empty pieces from "a=1&&b=2" or a trailing '&'.
        Iterable rawParts = StringsKt.split(rawQuery == null ? "" : rawQuery, new String[]{"&"}, false, 0);
        ArrayList parts = new ArrayList<>();
        for (Object part : rawParts) {
            if (((String) part).length() > 0) {
                parts.add(part);
            }
        }
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parts, 10));
        // The map is sized for the piece count but never below 16 buckets.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap paramMap = new LinkedHashMap<>(initialCapacity);
        int size = parts.size();
        // Cursor over the kind's characters after the first; only the validation loop below
        // advances it.
        int charIndex = 0;
        int partIndex = 0;
        while (partIndex < size) {
            Object entry = parts.get(partIndex);
            partIndex++;
            String part = (String) entry;
            // The key is the text before the first '=' and the value the text after it. "room=a=b"
            // gives key "room" and value "a=b", and "flag" gives key "flag" with an empty value.
            String key = StringsKt.substringBefore(part, "=", part);
            String value = StringsKt.substringAfter(part, "=", "");
            // URL decode both key and value
            paramMap.put(AppUtils.urlDecode(key), AppUtils.urlDecode(value));
        }
        String relayUrl = (String) paramMap.get("relay");
        String roomHash = (String) paramMap.get("room");
        String pubkeyBase64 = (String) paramMap.get("pubkey");
        String tokenBase64 = (String) paramMap.get("token");
        // Each of the four required fields must be present and hold a non-whitespace character
        // after decoding; "room=%20" decodes to a blank and fails.
        if (relayUrl == null || StringsKt.isBlank(relayUrl) || roomHash == null || StringsKt.isBlank(roomHash)
                || pubkeyBase64 == null || StringsKt.isBlank(pubkeyBase64) || tokenBase64 == null || StringsKt.isBlank(tokenBase64)) {
            throw new IllegalArgumentException("Invalid pairing URL");
        }
        // pubkey and token are base64 after URL decoding (URL-safe alphabet, padding optional).
        byte[] hostStaticPub = AppUtils.decodeBase64Url(pubkeyBase64);
        byte[] pairingToken = AppUtils.decodeBase64Url(tokenBase64);
        // Parse session kind (optional)
        String kindString = (String) paramMap.get("kind");
        SessionKind kind;
        // break resolved jumps to the return with kind set. break invalid, and every failed check,
        // falls through to the throw below.
        resolved: {
            if (kindString != null) {
                invalid: {
                    // At most 32 bytes, starting with [a-z0-9], followed by [a-z0-9._-]
                    if (kindString.length() != 0 && StringsKt.encodeToByteArray(kindString).length <= 32) {
                        if (kindString.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        char first = kindString.charAt(0);
                        // '{' follows 'z' and ':' follows '9', so these ranges are exactly a to z
                        // and 0 to 9. "shell" passes, while "Shell" and "-x" fail on their first
                        // character.
                        if ('a' <= first && first < '{' || '0' <= first && first < ':') {
                            String rest = StringsKt.drop(kindString, 1);
                            for (; charIndex < rest.length(); charIndex++) {
                                char c = rest.charAt(charIndex);
                                // After the first character only a to z, 0 to 9, '-', '_' and '.'
                                // are allowed: "my.kind_2" is accepted, and "my kind" fails at the
                                // space.
                                if (('a' > c || c >= '{') && ('0' > c || c >= ':')
                                        && c != '-' && c != '_' && c != '.') {
                                    break invalid;
                                }
                            }
                            // The validated text is used as given, with no change of case.
                            kind = new SessionKind(kindString);
                            break resolved;
                        }
                    }
                }
                throw new IllegalArgumentException("Invalid session kind");
            }
            kind = SessionKind.SHELL;
        }
        return new PairingMaterial(relayUrl, roomHash, hostStaticPub, pairingToken, kind);
    }

    /**
     * Parse markdown text using commonmark-java
     */
    public static WorkspaceMarkdownDocument parseMarkdown(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // The shared commonmark parser carries the GFM table and strikethrough extensions. It feeds
        // the source line by line itself: '\n', '\r' and the pair "\r\n" each end one line.
        Parser parser = WorkspaceMarkdownDocument.blockPlugins;
        Node document = parser.parse(source);
        // Convert commonmark AST to the document model
        List nodes = childrenOf(document);
        ArrayList blocks = new ArrayList<>();
        ListIterator iterator = nodes.listIterator(0);
        while (true) {
            ListIterator it = iterator;
            if (!it.hasNext()) {
                // An empty source parses to a document with no children, which gives a document
                // with an empty block list.
                return new WorkspaceMarkdownDocument(blocks);
            }
            // One node may yield several blocks (a list gives one per item) or none (an HTML
            // block), so its results are appended rather than added as one element.
            CollectionsKt.addAll(blocks, buildInlineNodes((Node) it.next()));
        }
    }

    /**
     * Clear elements in an array range
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // fromIndex is inclusive and toIndex exclusive. When fromIndex >= toIndex nothing changes,
        // and an index outside the array throws ArrayIndexOutOfBoundsException.
        for (; fromIndex < toIndex; fromIndex++) {
            array[fromIndex] = null;
        }
    }

    /**
     * Literals are returned as they are. The two line-break node types give "\n", and HtmlInline and
     * HtmlBlock give nothing. Anything else joins its children's text with no separator, so a quote's
     * paragraphs run together.
     */
    public static String getNodeText(Node node) {
        if (node instanceof Text) {
            String literal = ((Text) node).getLiteral();
            Intrinsics.checkNotNullExpressionValue(literal, "getLiteral(...)");
            return literal;
        } else if (node instanceof Code) {
            String literal = ((Code) node).getLiteral();
            Intrinsics.checkNotNullExpressionValue(literal, "getLiteral(...)");
            return literal;
        } else if (node instanceof SoftLineBreak) {
            String label = "\n";
            return label;
        } else if (node instanceof HardLineBreak) {
            String label = "\n";
            return label;
        } else if (node instanceof HtmlInline || node instanceof HtmlBlock) {
            String label = "";
            return label;
        } else {
            // A limit of -1 means no truncation, so the "..." marker is never used. An Emphasis
            // holding Text "a" and Code "b" gives "ab". Recursion goes as deep as the node tree.
            String label = CollectionsKt.joinToString(childrenOf(node), "", "", "", -1, "...",
                    (Function1<Object, CharSequence>) child -> getNodeText((Node) child));
            return label;
        }
    }

    /**
     * Consumes a link destination from the scanner's position and reports whether a valid one was
     * read. A leading '<' selects the bracketed form, which must close with '>' on the same line.
     * Otherwise the bare form runs until a space, a control character or an unmatched ')'. The
     * scanner stays wherever scanning stopped, also on failure.
     */
    public static boolean scanLinkDestination(Scanner scanner) {
        if (scanner.hasNext()) {
            // next('<') consumes the character only when it is '<', so for a bare destination the
            // first character is still unread.
            if (scanner.next('<')) {
                while (scanner.hasNext()) {
                    char c = scanner.peek();
                    // A line break or a second unescaped '<' ends the bracketed form as a failure,
                    // so "<a\nb>" is not a destination.
                    if (c == '\n' || c == '<') {
                        return false;
                    }
                    if (c == '>') {
                        // The closing '>' is consumed before returning true. "<a b>" succeeds,
                        // since spaces are allowed inside brackets.
                        scanner.next();
                        return true;
                    }
                    if (c != '\\') {
                        scanner.next();
                        continue;
                    }
                    // The backslash is consumed first. The next character is consumed too only
                    // when it is ASCII punctuation, so "\>" does not close the destination, while
                    // in "\a" the 'a' is left for the next pass as an ordinary character.
                    scanner.next();
                    // Only escaped ASCII punctuation is consumed
                    char escaped = scanner.peek();
                    // The four groups cover the ASCII punctuation ranges '!' to '/', ':' to '@',
                    // '[' to '`' and '{' to '~'. Each group exits to the shared scanner.next()
                    // below; only the innermost default skips it.
                    punctuation: switch (escaped) {
                        case '!':
                        case '"':
                        case '#':
                        case '$':
                        case '%':
                        case '&':
                        case '\'':
                        case '(':
                        case ')':
                        case '*':
                        case '+':
                        case ',':
                        case '-':
                        case '.':
                        case '/':
                            break;
                        default:
                            switch (escaped) {
                                case ':':
                                case ';':
                                case '<':
                                case '=':
                                case '>':
                                case '?':
                                case '@':
                                    break;
                                default:
                                    switch (escaped) {
                                        case '[':
                                        case '\\':
                                        case ']':
                                        case '^':
                                        case '_':
                                        case '`':
                                            break punctuation;
                                        default:
                                            switch (escaped) {
                                                case '{':
                                                case '|':
                                                case '}':
                                                case '~':
                                                    break punctuation;
                                                default:
                                                    continue;
                                            }
                                    }
                            }
                            break;
                    }
                    scanner.next();
                }
                // Input ran out before the closing '>'.
                return false;
            }
            // parens counts '(' not yet closed. empty stays true until any character has been
            // handled.
            int parens = 0;
            boolean empty = true;
            while (scanner.hasNext()) {
                char c = scanner.peek();
                if (c == ' ') {
                    // A space ends the bare form: "a b" succeeds after "a", while a leading space
                    // gives false.
                    return !empty;
                }
                step: {
                    if (c != '\\') {
                        if (c != '(') {
                            if (c != ')') {
                                // Control characters, newline and tab included, end the
                                // destination the same way as a space.
                                if (Character.isISOControl(c)) {
                                    return !empty;
                                }
                                scanner.next();
                            } else {
                                if (parens == 0) {
                                    // An unmatched ')' is left unread and ends the destination
                                    // with true, even when nothing was consumed; in "a)" only "a"
                                    // is taken.
                                    return true;
                                }
                                // A matched ')' closes one level, so "f(x)" is read whole.
                                parens--;
                                scanner.next();
                            }
                        } else {
                            // The 33rd unclosed '(' fails the scan.
                            if (++parens > 32) {
                                return false;
                            }
                            scanner.next();
                        }
                    } else {
                        // Escapes work as in the bracketed form. A non-punctuation character after
                        // the backslash jumps to the end of the step, and the destination still
                        // counts as non-empty because the backslash was consumed.
                        scanner.next();
                        char escaped = scanner.peek();
                        punctuation: switch (escaped) {
                            case '!':
                            case '"':
                            case '#':
                            case '$':
                            case '%':
                            case '&':
                            case '\'':
                            case '(':
                            case ')':
                            case '*':
                            case '+':
                            case ',':
                            case '-':
                            case '.':
                            case '/':
                                break;
                            default:
                                switch (escaped) {
                                    case ':':
                                    case ';':
                                    case '<':
                                    case '=':
                                    case '>':
                                    case '?':
                                    case '@':
                                        break;
                                    default:
                                        switch (escaped) {
                                            case '[':
                                            case '\\':
                                            case ']':
                                            case '^':
                                            case '_':
                                            case '`':
                                                break punctuation;
                                            default:
                                                switch (escaped) {
                                                    case '{':
                                                    case '|':
                                                    case '}':
                                                    case '~':
                                                        break punctuation;
                                                    default:
                                                        break step;
                                                }
                                        }
                                }
                                break;
                        }
                        scanner.next();
                    }
                }
                empty = false;
            }
            // Reaching the end of input inside a bare destination counts as success.
            return true;
        }
        // No input at all is not a destination.
        return false;
    }

    /**
     * Scans link label text up to a closing ']', which is left unread; reaching the end of input
     * also returns true. An unescaped '[' fails the label, so "a[b]" is rejected while "a\[b" is
     * read through.
     */
    public static boolean scanLinkLabelContent(Scanner scanner) {
        while (scanner.hasNext()) {
            switch (scanner.peek()) {
                case '[':
                    return false;
                case '\\':
                    {
                        // As in scanLinkDestination, the escaped character is consumed only when
                        // it is ASCII punctuation. "\]" therefore does not end the label, and any
                        // other character after the backslash is left for the next pass.
                        scanner.next();
                        char escaped = scanner.peek();
                        punctuation: switch (escaped) {
                            case '!':
                            case '"':
                            case '#':
                            case '$':
                            case '%':
                            case '&':
                            case '\'':
                            case '(':
                            case ')':
                            case '*':
                            case '+':
                            case ',':
                            case '-':
                            case '.':
                            case '/':
                                break;
                            default:
                                switch (escaped) {
                                    case ':':
                                    case ';':
                                    case '<':
                                    case '=':
                                    case '>':
                                    case '?':
                                    case '@':
                                        break;
                                    default:
                                        switch (escaped) {
                                            case '[':
                                            case '\\':
                                            case ']':
                                            case '^':
                                            case '_':
                                            case '`':
                                                break punctuation;
                                            default:
                                                switch (escaped) {
                                                    case '{':
                                                    case '|':
                                                    case '}':
                                                    case '~':
                                                        break punctuation;
                                                    default:
                                                        continue;
                                                }
                                        }
                                }
                                break;
                        }
                        scanner.next();
                        continue;
                    }
                case ']':
                    // ']' leaves the switch, and the break after it leaves the loop, so the
                    // bracket stays for the caller.
                    break;
                default:
                    scanner.next();
                    continue;
            }
            break;
        }
        return true;
    }

    /**
     * Scans link title text up to endDelimiter, which is left unread; the end of input also
     * returns true. When endDelimiter is ')', an unescaped '(' fails, so "a(b)" is rejected while
     * "a\(b)" is read up to the final ')'. Escapes follow the same ASCII punctuation rule as the
     * other scanners.
     */
    public static boolean scanLinkTitleContent(Scanner scanner, char endDelimiter) {
        while (scanner.hasNext()) {
            char c = scanner.peek();
            if (c == '\\') {
                scanner.next();
                char escaped = scanner.peek();
                punctuation: switch (escaped) {
                    case '!':
                    case '"':
                    case '#':
                    case '$':
                    case '%':
                    case '&':
                    case '\'':
                    case '(':
                    case ')':
                    case '*':
                    case '+':
                    case ',':
                    case '-':
                    case '.':
                    case '/':
                        break;
                    default:
                        switch (escaped) {
                            case ':':
                            case ';':
                            case '<':
                            case '=':
                            case '>':
                            case '?':
                            case '@':
                                break;
                            default:
                                switch (escaped) {
                                    case '[':
                                    case '\\':
                                    case ']':
                                    case '^':
                                    case '_':
                                    case '`':
                                        break punctuation;
                                    default:
                                        switch (escaped) {
                                            case '{':
                                            case '|':
                                            case '}':
                                            case '~':
                                                break punctuation;
                                            default:
                                                continue;
                                        }
                                }
                        }
                        break;
                }
                // Escaped punctuation is consumed here, so an escaped delimiter such as \" never
                // ends a '"'-quoted title.
                scanner.next();
                continue;
            }
            if (c == endDelimiter) {
                break;
            }
            if (endDelimiter == ')' && c == '(') {
                return false;
            }
            scanner.next();
        }
        return true;
    }

    /**
     * Turns a node's inline children into a flat span list. Strong, emphasis, strikethrough and
     * link children each become one span of their flattened text, so formatting nested inside them
     * is lost: "**a *b***" gives one STRONG span "ab". A link keeps only its text, not its
     * destination. Unknown children are recursed into, and their spans are spliced in at that
     * place.
     */
    public static ArrayList toSpans(Node node) {
        List children = childrenOf(node);
        ArrayList spans = new ArrayList<>();
        ListIterator iterator = children.listIterator(0);
        while (true) {
            ListIterator it = iterator;
            if (!it.hasNext()) {
                return spans;
            }
            Node child = (Node) it.next();
            List childSpans;
            if (child instanceof Text) {
                String literal = ((Text) child).getLiteral();
                Intrinsics.checkNotNullExpressionValue(literal, "getLiteral(...)");
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(literal, MarkdownSpanKind.PLAIN));
            } else if (child instanceof Code) {
                String literal = ((Code) child).getLiteral();
                Intrinsics.checkNotNullExpressionValue(literal, "getLiteral(...)");
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(literal, MarkdownSpanKind.CODE));
            } else if (child instanceof StrongEmphasis) {
                String text = getNodeText(child);
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(text, MarkdownSpanKind.STRONG));
            } else if (child instanceof Emphasis) {
                String text = getNodeText(child);
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(text, MarkdownSpanKind.EMPHASIS));
            } else if (child instanceof Strikethrough) {
                String text = getNodeText(child);
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(text, MarkdownSpanKind.STRIKETHROUGH));
            } else if (child instanceof Link) {
                String text = getNodeText(child);
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(text, MarkdownSpanKind.LINK));
            } else if (child instanceof Image) {
                String altText = getNodeText(child);
                // An image with no alt text gets "image", so "![](x.png)" becomes "[Image: image]"
                // and "![cat](c.png)" becomes "[Image: cat]".
                if (altText.length() == 0) altText = "image";
                String placeholder = "[Image: " + altText + "]";
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan(placeholder, MarkdownSpanKind.IMAGE_PLACEHOLDER));
            } else if (child instanceof SoftLineBreak) {
                // Soft and hard breaks both become a plain newline, so the two can no longer be
                // told apart afterwards.
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan("\n", MarkdownSpanKind.PLAIN));
            } else if (child instanceof HardLineBreak) {
                childSpans = CollectionsKt.listOf(new WorkspaceMarkdownSpan("\n", MarkdownSpanKind.PLAIN));
            } else if (child instanceof HtmlInline) {
                // Inline HTML is dropped entirely and contributes no span.
                childSpans = EmptyList.INSTANCE;
            } else {
                childSpans = toSpans(child);
            }
            CollectionsKt.addAll(spans, childSpans);
        }
    }

    /**
     * One text per TableCell child, in row order; other children are ignored.
     */
    public static ArrayList extractCellTexts(TableRow row) {
        List cells = childrenOf(row);
        ArrayList cellArray = new ArrayList<>();
        int index = 0;
        ListIterator iterator = cells.listIterator(0);
        while (true) {
            ListIterator it = iterator;
            if (!it.hasNext()) {
                break;
            }
            Object cell = it.next();
            if (cell instanceof TableCell) {
                cellArray.add(cell);
            }
        }
        ArrayList texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cellArray, 10));
        int size = cellArray.size();
        while (index < size) {
            Object cell = cellArray.get(index);
            index++;
            // Each cell is flattened by getNodeText, so formatting is dropped and a cell holding
            // only inline HTML gives "".
            texts.add(getNodeText((Node) cell));
        }
        return texts;
    }

    /**
     * A value that is a Result.Failure is a failure, and its stored throwable is rethrown as it is,
     * checked or not. Any other value returns normally.
     */
    public static final void throwIfFailed(Object value) {
        try {
            if (value instanceof Result.Failure) {
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the caught throwable itself, so the exception stored in the
            // Result reaches the caller unwrapped. The surrounding throw only satisfies the
            // compiler and is never reached.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Translate agent JsonValue into runtime Value for middleware handling.
     */
    public static final Value toRuntimeValue(JsonValue value) {
        // Walks the value recursively, keeping element and entry order, and builds a new protocol
        // value for each case around the same payload field. A MapValue with field ("n", IntValue
        // 3) becomes a MapVal with entry (Str "n", IntVal 3).
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (value instanceof StringValue) {
            return new Str(((StringValue) value).value);
        }
        if (value instanceof BoolValue) {
            return new BoolVal(((BoolValue) value).value);
        }
        if (value instanceof UIntValue) {
            return new UIntVal(((UIntValue) value).value);
        }
        if (value instanceof IntValue) {
            return new IntVal(((IntValue) value).value);
        }
        if (value instanceof ByteArrayValue) {
            return new BytesValue(((ByteArrayValue) value).bytes);
        }
        if (value instanceof app.workspace2.ArrayValue) {
            Iterable items = ((app.workspace2.ArrayValue) value).values;
            ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (JsonValue item : (Iterable<JsonValue>) items) {
                converted.add(toRuntimeValue(item));
            }
            return new ArrayValue(converted);
        }
        if (value instanceof MapValue) {
            Iterable entries = ((MapValue) value).fields;
            ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Pair entry : (Iterable<Pair>) entries) {
                // Workspace map keys are plain strings. They are wrapped in Str here, which is the
                // form fromRuntimeValue requires when converting back.
                Str key = new Str((String) entry.getFirst());
                Value entryValue = toRuntimeValue((JsonValue) entry.getSecond());
                converted.add(new Pair(key, entryValue));
            }
            return new MapVal(converted);
        }
        // NullValue is the only case left; a JsonValue of any other subtype throws
        // NoWhenBranchMatchedException.
        if (!value.equals(app.workspace2.NullValue.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return NullValue.INSTANCE;
    }

    /**
     * Translate runtime Value into protocol JsonValue (agent-safe).
     */
    public static final JsonValue fromRuntimeValue(Value value) {
        // The inverse of toRuntimeValue, recursive in the same way. A failure anywhere inside a
        // nested array or map aborts the whole conversion and discards the entries already
        // converted.
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (value instanceof Str) {
            return new StringValue(((Str) value).text);
        }
        if (value instanceof BoolVal) {
            return new BoolValue(((BoolVal) value).value);
        }
        if (value instanceof UIntVal) {
            return new UIntValue(((UIntVal) value).value);
        }
        if (value instanceof IntVal) {
            return new IntValue(((IntVal) value).value);
        }
        if (value instanceof BytesValue) {
            return new ByteArrayValue(((BytesValue) value).bytes);
        }
        if (value instanceof ArrayValue) {
            ArrayList elements = ((ArrayValue) value).values;
            ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
            int size = elements.size();
            int index = 0;
            while (index < size) {
                Object element = elements.get(index);
                index++;
                converted.add(fromRuntimeValue((Value) element));
            }
            return new app.workspace2.ArrayValue(converted);
        }
        if (value instanceof MapVal) {
            Iterable entries = ((MapVal) value).entries;
            ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Pair entry : (Iterable<Pair>) entries) {
                Object rawKey = entry.getFirst();
                Str keyStr;
                // A map key that is not a Str, such as an IntVal, or a Str with null text throws
                // IllegalStateException "Invalid frame". Keys are never converted to strings.
                if (rawKey instanceof Str) {
                    keyStr = (Str) rawKey;
                } else {
                    keyStr = null;
                }
                // Map keys must be strings
                if (keyStr != null) {
                    String key = keyStr.text;
                    if (key != null) {
                        JsonValue entryValue = fromRuntimeValue((Value) entry.getSecond());
                        converted.add(new Pair(key, entryValue));
                        continue;
                    }
                }
                throw new IllegalStateException("Invalid frame");
            }
            return new MapValue(converted);
        }
        // Protocol NullValue is the last accepted case; any other Value subtype throws
        // NoWhenBranchMatchedException.
        if (!value.equals(NullValue.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return app.workspace2.NullValue.INSTANCE;
    }

    /**
     * XORs every byte the cursor reaches with the key, repeated cyclically, writing straight into
     * the cursor's data arrays so the buffer changes in place. The key position carries across
     * segments. With a 3-byte key and a 4-byte first segment, the bytes use key[0], key[1], key[2]
     * and key[0], and the next segment starts at key[1]. An empty key with any data to process
     * divides by zero.
     */
    public static void xorCursor(Buffer.UnsafeCursor cursor, byte[] key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int keyLength = key.length;
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            // data is null while the cursor is not on a segment (offset -1), so that pass only
            // seeks.
            if (data != null) {
                while (start < end) {
                    int wrapped = keyIndex % keyLength;
                    data[start] ^= key[wrapped];
                    start++;
                    // keyIndex stays between 1 and keyLength, so it never overflows on large
                    // buffers.
                    keyIndex = wrapped + 1;
                }
            }
            long position = cursor.offset;
            Buffer buffer = cursor.buffer;
            Intrinsics.checkNotNull(buffer);
            // A cursor already parked at the end of the buffer throws here instead of returning.
            if (position == buffer.size()) {
                throw new IllegalStateException("no more bytes");
            }
            // An unpositioned cursor (offset -1) seeks to 0; otherwise it seeks just past the
            // current segment. Seeking to the buffer's size returns -1, which ends the loop after
            // the last segment.
            offset = cursor.offset;
        } while (cursor.seek(offset == -1L ? 0L : offset + (cursor.end - cursor.start)) != -1);
    }

    /**
     * Integer mean of the visible items' sizes plus the main-axis item spacing. It truncates (10 and
     * 11 give 10), and an empty item list divides by zero.
     */
    public static final int computeAverageHeight(LazyListLayoutInfo layoutInfo) {
        Object items = layoutInfo.getVisibleItemsInfo();
        int size = ((Collection) items).size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            sum += ((LazyListItemInfo) ((List) items).get(index)).getSize();
        }
        return sum / ((List) items).size() + layoutInfo.getMainAxisItemSpacing();
    }

    /**
     * Returns a string representation of the array between offset (inclusive) and offset + length (exclusive).
     */
    public static final String collectionToString(Object[] array, int offset, int length, Collection collection) {
        // The capacity is a starting guess of three characters per element plus the two brackets.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            // The identity check keeps a collection that contains itself from recursing into its
            // own text. An array holding "a", the collection and null prints "[a, (this
            // Collection), null]". offset + length must stay within the array, or indexing throws.
            if (element == collection) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        String string = builder.append("]").toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Reads two floats packed into a long, the first from the high 32 bits and the second from the
     * low 32. It returns the negated atan2(first, second) in degrees, with 3.1415927 as π. First 1
     * and second 0 gives atan2 of π/2, so -90; first 0 and second -1 gives atan2 of π, so -180.
     */
    public static final float packedAngleDegrees(long packedOffset) {
        int xBits = (int) (packedOffset >> 32);
        // When both are zero, negative zeros included since -0.0F == 0.0F, a plain 0 is returned
        // instead of running atan2.
        if (Float.intBitsToFloat(xBits) == 0.0F && Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)) == 0.0F) {
            return 0.0F;
        }
        return -(float) Math.atan2(Float.intBitsToFloat(xBits), Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)))
                * 180.0F / 3.1415927F;
    }

    /**
     * A non-null transform decides the text for every value, null included. Without one, a
     * CharSequence is appended directly and null as "null", a Character as its single char, and
     * anything else through toString. The IOException in the signature comes from Appendable;
     * StringBuilder's append does not throw it.
     */
    public static void appendValue(StringBuilder builder, Object value, Function1 transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(value));
        } else {
            if (value == null || value instanceof CharSequence) {
                ((Appendable) builder).append((CharSequence) value);
            } else {
                if (value instanceof Character) {
                    ((Appendable) builder).append(((Character) value).charValue());
                } else {
                    ((Appendable) builder).append((CharSequence) value.toString());
                }
            }
        }
    }

    /**
     * Maps one commonmark block node to zero or more document blocks, chosen by node type.
     * Containers not named here, such as the document itself, are recursed into, and their blocks
     * are flattened into the result. Most block types keep only text flattened by getNodeText, so
     * inline formatting survives only in paragraphs.
     */
    public static List buildInlineNodes(Node node) {
        if (node instanceof Heading) {
            int hLevel = ((Heading) node).getLevel();
            // The heading level is kept and the text flattened, so "# a *b*" gives level 1 with "a
            // b".
            String content = getNodeText(node);
            return CollectionsKt.listOf(new HeadingBlock(hLevel, content));
        }
        boolean isParagraph = node instanceof Paragraph;
        List emptyList = EmptyList.INSTANCE;
        List result = null;
        String noLanguage = null;
        if (isParagraph) {
            Node child = ((Paragraph) node).getFirstChild();
            // A paragraph holding only an image becomes an image block
            if (child instanceof Image && ((Image) child).getNext() == null) {
                String altText = getNodeText(child);
                // The same "image" fallback as in toSpans, but without the "[Image: ...]"
                // wrapping.
                String alt2 = altText.length() == 0 ? "image" : altText;
                return CollectionsKt.listOf(new ImagePlaceholderBlock(alt2));
            }
            ArrayList spans = toSpans(node);
            // A paragraph whose spans are all dropped, such as one holding only inline HTML,
            // yields no block at all.
            if (spans.isEmpty()) {
                spans = null;
            }
            if (spans != null) {
                result = CollectionsKt.listOf(new app.workspace2.Paragraph(spans));
            }
            if (result == null) {
                return emptyList;
            }
            return result;
        }
        if (node instanceof BulletList) {
            List items = childrenOf(node);
            ArrayList taskList = new ArrayList<>();
            ListIterator it = items.listIterator(0);
            while (true) {
                ListIterator itemIterator = it;
                if (!itemIterator.hasNext()) {
                    return taskList;
                }
                Node item = (Node) itemIterator.next();
                // The item's text is flattened, so a nested list runs into it. Item "a" holding a
                // sub-item "b" gives "ab", and the nested item gets no block of its own.
                String text = getNodeText(item);
                Regex taskPattern = WorkspaceMarkdownDocument.inlineRenderer;
                Intrinsics.checkNotNullParameter(text, "input");
                // The whole text must match the task pattern, otherwise match is null.
                kotlin.text.MatchResult match = taskPattern.matchEntire(text);
                Object block;
                if (match != null) {
                    // Group 1 is compared to "x" ignoring case, so "X" also counts as checked and
                    // any other value as unchecked. Group 2 becomes the task's label.
                    boolean isChecked = StringsKt.equals((String) match.getGroupValues().get(1), "x", true);
                    String label = (String) match.getGroupValues().get(2);
                    block = new Task(label, isChecked);
                } else {
                    // Items whose text is empty are skipped and produce no block.
                    if (text.length() <= 0) {
                        text = null;
                    }
                    if (text != null) {
                        block = new UnorderedItem(text);
                    } else {
                        block = null;
                    }
                }
                if (block != null) {
                    taskList.add(block);
                }
            }
        }
        if (node instanceof OrderedList) {
            List items = childrenOf(node);
            ArrayList orderedList = new ArrayList<>();
            ListIterator it = items.listIterator(0);
            int idx = 0;
            while (true) {
                ListIterator itemIterator = it;
                if (!itemIterator.hasNext()) {
                    return orderedList;
                }
                Object item = itemIterator.next();
                int nextIdx = idx + 1;
                // idx goes negative only after int overflow past Integer.MAX_VALUE items, which
                // throwIndexOverflow reports below.
                if (idx < 0) {
                    break;
                }
                String text = getNodeText((Node) item);
                if (text.length() <= 0) {
                    text = null;
                }
                OrderedItem block;
                if (text != null) {
                    // The number is the list's marker start plus the item's position, and
                    // positions also count skipped empty items. A list starting at 3 with items
                    // "a", "" and "c" gives 3 "a" and 5 "c". A missing start number counts as 0.
                    Integer start = ((OrderedList) node).getMarkerStartNumber();
                    int startNum = start != null ? start.intValue() : 0;
                    block = new OrderedItem(startNum + idx, text);
                } else {
                    block = null;
                }
                if (block != null) {
                    orderedList.add(block);
                }
                idx = nextIdx;
            }
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        if (node instanceof FencedCodeBlock) {
            FencedCodeBlock fence = (FencedCodeBlock) node;
            String info = fence.getInfo();
            // A blank info string gives a null language. Otherwise the whole info string is kept
            // as is, so "```kotlin title" yields the language "kotlin title".
            String lang = !StringsKt.isBlank(info) ? info : noLanguage;
            String code = fence.getLiteral();
            Intrinsics.checkNotNullExpressionValue(code, "getLiteral(...)");
            return CollectionsKt.listOf(new CodeBlock(lang, code));
        }
        if (node instanceof IndentedCodeBlock) {
            String code = ((IndentedCodeBlock) node).getLiteral();
            Intrinsics.checkNotNullExpressionValue(code, "getLiteral(...)");
            // Indented code has no info string, so its language is always null.
            return CollectionsKt.listOf(new CodeBlock(null, code));
        }
        if (node instanceof BlockQuote) {
            // One Quote holds the whole quote's text, with its paragraphs run together and any
            // nested lists or code flattened into it.
            String content = getNodeText(node);
            return CollectionsKt.listOf(new Quote(content));
        }
        if (node instanceof ThematicBreak) {
            return CollectionsKt.listOf(app.workspace2.ThematicBreak.INSTANCE);
        }
        if (node instanceof TableBlock) {
            TableBlock tableNode = (TableBlock) node;
            ArrayList bodyRows = new ArrayList<>();
            ListIterator it = childrenOf(tableNode).listIterator(0);
            while (true) {
                // header is reset to the empty list on each outer pass. The outer loop repeats
                // only when a TableHead had no row, so that case leaves the header empty.
                List header = emptyList;
                while (true) {
                    ListIterator childIterator = it;
                    if (!childIterator.hasNext()) {
                        return CollectionsKt.listOf(new Table(header, bodyRows));
                    }
                    Node child = (Node) childIterator.next();
                    if (child instanceof TableHead) {
                        List headerChildren = childrenOf(child);
                        ArrayList headerRows = new ArrayList<>();
                        ListIterator it2 = headerChildren.listIterator(0);
                        while (true) {
                            ListIterator rowIterator = it2;
                            if (!rowIterator.hasNext()) {
                                break;
                            }
                            Object row = rowIterator.next();
                            if (row instanceof TableRow) {
                                headerRows.add(row);
                            }
                        }
                        // Only the head's first row becomes the header, and further header rows
                        // are ignored. A later TableHead replaces an earlier header.
                        TableRow headerRow = (TableRow) CollectionsKt.firstOrNull(headerRows);
                        if (headerRow != null) {
                            header = extractCellTexts(headerRow);
                        } else {
                            header = null;
                        }
                        // Without a header row the header falls back to an empty list
                        if (header == null) {
                            break;
                        }
                        continue;
                    }
                    // Rows of every TableBody child are appended in order, each row as its cell
                    // texts.
                    if (child instanceof TableBody) {
                        List bodyChildren = childrenOf(child);
                        ArrayList rows = new ArrayList<>();
                        ListIterator it3 = bodyChildren.listIterator(0);
                        while (true) {
                            ListIterator rowIterator = it3;
                            if (!rowIterator.hasNext()) {
                                break;
                            }
                            Object row = rowIterator.next();
                            if (row instanceof TableRow) {
                                rows.add(row);
                            }
                        }
                        int capacity = CollectionsKt.collectionSizeOrDefault(rows, 10);
                        ArrayList rowTexts = new ArrayList<>(capacity);
                        int size = rows.size();
                        int rowIndex = 0;
                        while (rowIndex < size) {
                            Object row = rows.get(rowIndex);
                            rowIndex++;
                            rowTexts.add(extractCellTexts((TableRow) row));
                        }
                        // Body rows keep their own cell counts; nothing pads or trims them to the
                        // header's width.
                        CollectionsKt.addAll(bodyRows, rowTexts);
                    }
                }
            }
        }
        if (node instanceof HtmlBlock) {
            // Block HTML is dropped, like inline HTML in toSpans.
            return emptyList;
        }
        List children = childrenOf(node);
        ArrayList blocks = new ArrayList<>();
        ListIterator it4 = children.listIterator(0);
        while (true) {
            ListIterator childIterator = it4;
            if (!childIterator.hasNext()) {
                return blocks;
            }
            CollectionsKt.addAll(blocks, buildInlineNodes((Node) childIterator.next()));
        }
    }

    /**
     * Only changes pressed now and before take part, and useCurrent chooses the current position
     * over the previous one. When none take part the unspecified sentinel (9205357640488583168L) is
     * returned, and callers must check for it. PointerInputChange's position getters and Offset's
     * arithmetic have Kotlin value-class names that Java cannot call, so this is the library's
     * calculateCentroid itself.
     */
    public static final long calculateCombinedOffset(PointerEvent event, boolean useCurrent) {
        return TransformGestureDetectorKt.calculateCentroid(event, useCurrent);
    }

    /**
     * Mean distance of the taking-part changes from calculateCombinedOffset, or 0 when none take
     * part (the library's calculateCentroidSize).
     */
    public static final float calculateAverageDistance(PointerEvent event, boolean useCurrent) {
        return TransformGestureDetectorKt.calculateCentroidSize(event, useCurrent);
    }

    /**
     * Throws NullPointerException carrying the given message when obj is null; otherwise it does
     * nothing.
     */
    public static void requireNonNullParam(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Walks from the first child along each child's next until null, keeping document order.
     */
    public static List childrenOf(Node node) {
        List children = CollectionsKt.createListBuilder();
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            children.add(child);
        }
        // The list is a snapshot, so later changes to the node's children do not alter it.
        return CollectionsKt.build(children);
    }

    /**
     * Looks for a system-installed content provider that answers the emoji font action and builds
     * an EmojiCompat config that requests the font from it. The provider's signing certificates go
     * into the request. Returns null when no system provider is found or its package cannot be
     * read.
     */
    public static FontRequestEmojiCompatConfig findEmojiFontProvider(Context context) {
        // API 28 and later read signing information through the newer helper; older releases use
        // the base helper.
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper reader = Build.VERSION.SDK_INT >= 28
                ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
                : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        PackageManager pm = context.getPackageManager();
        requireNonNullParam(pm, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int signatureIndex = 0;
        // Providers are checked in the order the package manager returns them, and the first match
        // wins.
        Iterator<ResolveInfo> it = pm.queryIntentContentProviders(fontProviderIntent, 0).iterator();
        FontRequestEmojiCompatConfig noConfig;
        ProviderInfo info;
        // Only system packages may provide the emoji font
        while (true) {
            boolean hasNext = it.hasNext();
            // noConfig is always null; it is the value returned when no request can be built.
            noConfig = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = it.next().providerInfo;
            // A result without provider info is skipped.
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM. Providers from apps without it are passed
            // over, and info ends up null when none qualify.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequest emojiRequest;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = reader.getSigningSignatures(pm, packageName);
                ArrayList signatureBytes = new ArrayList<>();
                int length = signatures.length;
                for (; signatureIndex < length; signatureIndex++) {
                    signatureBytes.add(signatures[signatureIndex].toByteArray());
                }
                // All the package's signatures go into one certificate set, which is wrapped as a
                // single-element list.
                List certificates = Collections.singletonList(signatureBytes);
                emojiRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found during the signature lookup is logged, and the
                // method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                emojiRequest = null;
            }
        } else {
            emojiRequest = null;
        }
        return emojiRequest != null ? new FontRequestEmojiCompatConfig(context, emojiRequest) : noConfig;
    }

    /**
     * Obtain an asynchronous {@link Handler} instance on an existing {@link Looper}.
     *
     * @param looper Looper to bind the {@link Handler} to.
     * @return A {@link Handler} instance bound to the provided {@link Looper}.
     */
    public static Handler createHandler(Looper looper) {
        // API 28 and later have the public factory.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            // Before API 28 the Handler(Looper, Callback, boolean) constructor is reached by
            // reflection, with no callback and the async flag set.
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection fails, a plain Handler is returned, so its messages are then not
            // asynchronous.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the constructor itself are unwrapped. Runtime exceptions and
            // errors are rethrown as they are, and checked ones are wrapped in RuntimeException.
            Throwable targetException = e.getCause();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            if (targetException instanceof Error) {
                throw (Error) targetException;
            }
            throw new RuntimeException(targetException);
        }
    }

    // Wraps an exception as a failed result
    public static final Result.Failure toFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Builds the Compose font family resolver for this context. Fonts are loaded through the
     * context, and resolution passes through an interceptor that applies the system's font weight
     * adjustment.
     */
    public static final FontFamilyResolverImpl createProviderBundle(Context context) {
        AndroidFontLoader systemProvider = new AndroidFontLoader(context);
        // Before API 31 a font weight adjustment of 0 is used.
        int fontWeightAdjustment = Build.VERSION.SDK_INT >= 31 ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
        AndroidFontResolveInterceptor displayProvider = new AndroidFontResolveInterceptor(fontWeightAdjustment);
        // The typeface cache and both adapters are the library's defaults.
        return new FontFamilyResolverImpl(systemProvider, displayProvider, FontFamilyResolverKt.getGlobalTypefaceRequestCache(),
                new FontListFontFamilyTypefaceAdapter(FontFamilyResolverKt.getGlobalAsyncTypefaceCache(), EmptyCoroutineContext.INSTANCE),
                new PlatformFontFamilyTypefaceAdapter());
    }

    /**
     * Parses update manifest JSON into an UpdateManifest. The schema must be exactly 1 and the
     * platform exactly "android", or IllegalArgumentException is thrown. A required field that is
     * missing or of the wrong type throws the JSON library's JSONException. Optional fields that
     * are absent or set to JSON null become null. No comparison with the installed version happens
     * here.
     */
    public static UpdateManifest parseUpdateManifest(String raw) {
        try {
            Intrinsics.checkNotNullParameter(raw, "raw");
            JSONObject root = new JSONObject(raw);
            if (root.getInt("schema") != 1) {
                throw new IllegalArgumentException("Unsupported update manifest schema");
            }
            if (!Intrinsics.areEqual(root.getString("platform"), "android")) {
                throw new IllegalArgumentException("Manifest platform must be android");
            }

            // The "apk" object is required. Its url and sha256 are stored as given.
            JSONObject apk = root.getJSONObject("apk");
            String latestVersionName = root.getString("latest_version_name");
            Intrinsics.checkNotNullExpressionValue(latestVersionName, "getString(...)");
            int latestVersionCode = root.getInt("latest_version_code");
            // A min_supported_code that is present but null counts as absent; a non-numeric value
            // throws.
            Integer minSupportedCode = root.has("min_supported_code") && !root.isNull("min_supported_code")
                    ? Integer.valueOf(root.getInt("min_supported_code"))
                    : null;
            // An absent "mandatory" gives false.
            boolean mandatory = root.optBoolean("mandatory", false);
            String apkUrl = apk.getString("url");
            Intrinsics.checkNotNullExpressionValue(apkUrl, "getString(...)");
            String apkSha256 = apk.getString("sha256");
            Intrinsics.checkNotNullExpressionValue(apkSha256, "getString(...)");
            // size_bytes follows the same rule: absent or null gives null.
            Long sizeBytes = apk.has("size_bytes") && !apk.isNull("size_bytes")
                    ? Long.valueOf(apk.getLong("size_bytes"))
                    : null;

            ApkAsset apkInfo = new ApkAsset(apkUrl, apkSha256, sizeBytes);
            String minSupportedVersionName = root.has("min_supported_version_name") && !root.isNull("min_supported_version_name")
                    ? root.getString("min_supported_version_name")
                    : null;
            return new UpdateManifest(latestVersionName, latestVersionCode, minSupportedCode, mandatory, apkInfo, minSupportedVersionName);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Generates a fresh X25519 key pair
    public static KeyAndNonce generateKeyPair() {
        // The private key is drawn from a new SecureRandom.
        X25519PrivateKeyParameters privateKey = new X25519PrivateKeyParameters(new SecureRandom());
        byte[] publicKey = new byte[32];
        byte[] encoded = new byte[32];
        // The encoded private key is the 32-byte scalar handed to the base-point multiplication.
        byte[] privateBytes = privateKey.getEncoded();
        // X25519 base-point multiplication (RFC 7748). It clamps the scalar itself: the low three
        // bits are cleared, bit 255 is cleared and bit 254 set. The result must be a valid curve
        // point; otherwise it throws instead of returning a public key.
        X25519.scalarMultBase(privateBytes, 0, encoded, 0);
        // The public key passes through a second buffer before it lands in publicKey, so the
        // returned array is not shared with encoded.
        byte[] encodedCopy = new byte[32];
        System.arraycopy(encoded, 0, encodedCopy, 0, 32);
        System.arraycopy(encodedCopy, 0, publicKey, 0, 32);
        // The pair carries the private key parameters and the 32-byte public key.
        return new KeyAndNonce(privateKey, publicKey);
    }

    public static final ImageVector getFolderOpenIcon() {
        // The vector is built once and kept in the static field for later calls.
        ImageVector icon = CoreUtils.folderOpenIcon;
        if (icon != null) {
            return icon;
        }
        // The path (black fill) is material-icons' Outlined.FolderOpen. ImageVector.Builder.addPath
        // has a Kotlin value-class name that Java cannot call, so the library builds the vector.
        return CoreUtils.folderOpenIcon = FolderOpenKt.getFolderOpen(Icons.Outlined.INSTANCE);
    }

    /**
     * Returns the listener holder that customview-poolingcontainer keeps in the view's tag,
     * creating an empty one when the view has none. The result is typed Object because the
     * holder's class is internal to that library.
     */
    public static final Object getPoolingContainerListenerHolder(View view) {
        Object listenerHolder = view.getTag(androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag);
        if (listenerHolder == null) {
            // PoolingContainerListenerHolder is internal to customview-poolingcontainer. Adding a
            // listener makes the library create the holder and store it in this tag; removing the
            // no-op listener again leaves the empty holder in place.
            PoolingContainerListener noOp = () -> { };
            PoolingContainer.addPoolingContainerListener(view, noOp);
            PoolingContainer.removePoolingContainerListener(view, noOp);
            listenerHolder = view.getTag(androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag);
        }
        return listenerHolder;
    }

    public static final ImageVector getSearchIcon() {
        // The vector is built on the first call and cached the same way as the folder-open icon.
        ImageVector icon = CoreUtils.searchIcon;
        if (icon != null) {
            return icon;
        }
        // material-icons' Outlined.Search, built by the library as in getFolderOpenIcon.
        return CoreUtils.searchIcon = SearchKt.getSearch(Icons.Outlined.INSTANCE);
    }

    // TextFieldValue's selection getter and TextRange's min / max have Kotlin value-class names that
    // Java cannot call, so these three are the library's TextFieldValue functions themselves.
    public static final AnnotatedString getSelectedText(TextFieldValue value) {
        // The text between the selection's lower and upper ends, so a reversed selection gives the
        // same text.
        return TextFieldValueKt.getSelectedText(value);
    }

    /**
     * Up to chars characters following the selection's end, fewer near the end of the text.
     */
    public static final AnnotatedString getTextAfter(TextFieldValue value, int chars) {
        return TextFieldValueKt.getTextAfterSelection(value, chars);
    }

    /**
     * Up to chars characters preceding the selection's start, fewer near the start of the text.
     */
    public static final AnnotatedString getTextBefore(TextFieldValue value, int chars) {
        return TextFieldValueKt.getTextBeforeSelection(value, chars);
    }

    /**
     * Maps a path's extension to a document format. The extension is the text after the last '.',
     * lower-cased with Locale.ROOT, so "notes/fix.PATCH" gives DIFF and "data.tar.json" gives
     * JSON. A path without a dot, or one whose last dot is in a directory name such as
     * "v1.2/readme", yields an extension that matches nothing and returns null.
     */
    public static DocumentFormat detectFileFormat(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String extension = StringsKt.substringAfterLast(path, '.', "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        switch (extension) {
            case "diff":
            case "patch":
                return DocumentFormat.DIFF;
            case "csv":
                return DocumentFormat.CSV;
            case "tsv":
                return DocumentFormat.TSV;
            case "svg":
                return DocumentFormat.SVG;
            case "json":
                return DocumentFormat.JSON;
            case "jsonl":
            case "ndjson":
                return DocumentFormat.JSON_LINES;
            default:
                return null;
        }
    }

    /**
     * Going backwards, every boundary counts as a start.
     */
    @Override
    public int previousStartBoundary(int i) {
        return previousBoundary(i);
    }

    /**
     * Going forwards, every boundary counts as an end.
     */
    @Override
    public int nextEndBoundary(int i) {
        return nextBoundary(i);
    }

    /**
     * A boundary counts as a segment start only if another boundary follows it. With boundaries at
     * 0, 5 and 9, nextStartBoundary(2) gives 5, and nextStartBoundary(6) gives -1 because nothing
     * follows 9.
     */
    @Override
    public int nextStartBoundary(int i) {
        int next = nextBoundary(i);
        if (next == -1) {
            return -1;
        }
        if (nextBoundary(next) == -1) {
            return -1;
        }
        return next;
    }

    /**
     * A boundary counts as a segment end only if another boundary precedes it. With boundaries at
     * 0, 5 and 9, previousEndBoundary(7) gives 5, and previousEndBoundary(3) gives -1 because
     * nothing precedes 0.
     */
    @Override
    public int previousEndBoundary(int i) {
        int previous = previousBoundary(i);
        if (previous == -1) {
            return -1;
        }
        if (previousBoundary(previous) == -1) {
            return -1;
        }
        return previous;
    }

    /**
     * Gives the boundary before offset, or -1 when there is none. The derived queries above treat
     * -1 as "no boundary".
     */
    public abstract int previousBoundary(int offset);

    public abstract void setTrackChanges(boolean z);

    public abstract void setAllowCrossing(boolean z);

    /**
     * Gives the boundary after offset, or -1 when there is none, with the same -1 convention.
     */
    public abstract int nextBoundary(int offset);

    /**
     * T is inferred as RuntimeException at each call, so callers need not declare checked
     * exceptions. The cast is erased at run time, so the original throwable is thrown as is. The
     * method never returns; its RuntimeException return type lets callers write throw
     * rethrowUnchecked(...) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
