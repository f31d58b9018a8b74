package app.util;

import app.ui.s3_2;
import app.ui.t1_2;

import a2.g0_2;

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

import codec.Codec;

import dev.sytevio.relaycat.R;

import e2.a0_2;

import e7.n_2;

import f1.z_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import k8.e_2;

import l6.k_2;

import markdown.block.h_2;

import model.BulletItemBlock;
import app.workspace2.CodeBlock;
import model.DividerBlock;
import model.FileFormat;
import app.workspace2.HeadingBlock;
import model.ImageBlock;
import model.JsonArray;
import model.JsonBool;
import model.JsonBytes;
import model.JsonInt;
import model.JsonMap;
import model.JsonNull;
import model.JsonString;
import model.JsonUInt;
import app.workspace2.JsonValue;
import model.MarkdownDocument;
import model.OrderedItemBlock;
import model.ParagraphBlock;
import model.QuoteBlock;
import model.SpanStyle;
import model.TableBlock;
import model.TaskItemBlock;
import model.TextSpan;

import o1.m0;

import app.relay.b0_2;

import org.json.JSONObject;

import p8.g_2;
import p8.p_2;
import p8.v_2;
import p8.w_2;
import p8.x_2;

import protocol.ArrayValue;
import protocol.BoolVal;
import protocol.BytesValue;
import protocol.IntVal;
import protocol.KeyAndNonce;
import protocol.MapVal;
import protocol.NullVal;
import protocol.PairingPayload;
import protocol.ProtocolValue;
import protocol.SessionKind;
import protocol.Str;
import protocol.UIntVal;

import app.ui.compose.d0_2;
import app.ui.compose.n0;

import t2.d_2;

import t6.j_2;
import t6.q_2;

import path.commands.f;

import update.ApkAsset;
import update.UpdateManifest;

import app.state.u_2;

import w5.i_2;

import x5.l_2;
import x5.m_2;
import x5.t_2;

import y3.r_2;

public abstract class CoreUtils implements d_2 {
    public static f cachedIcon;
    public static f folderOpenIcon;
    public static f searchIcon;

    /**
     * Parse a pairing URL into a pairing payload
     */
    public static PairingPayload parsePairingUrl(String url) throws UnsupportedEncodingException, URISyntaxException {
        k_2.e(url, "url");
        // Expected form: relaycat://pair?relay=...&room=...&pubkey=...&token=...[&kind=...]
        URI uri = new URI(url);
        if (!k_2.a(uri.getScheme(), "relaycat") || !k_2.a(uri.getHost(), "pair")) {
            throw new IllegalArgumentException("Invalid pairing URL");
        }
        // The raw query is used so that an encoded '&' or '=' inside a value does not split it;
        // decoding happens per key and value below. A missing query yields no parts and fails the
        // required-field check.
        String rawQuery = uri.getRawQuery();
        Iterable rawParts = j_2.u0(rawQuery == null ? "" : rawQuery, new String[]{"&"});
        ArrayList parts = new ArrayList<>();
        for (Object part : rawParts) {
            // Empty parts, as in "a=1&&b=2" or a trailing '&', are skipped.
            if (((String) part).length() > 0) {
                parts.add(part);
            }
        }
        int capacity = t_2.S(m_2.S(parts));
        // The map starts with at least 16 slots.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap paramMap = new LinkedHashMap<>(initialCapacity);
        int size = parts.size();
        int charIndex = 0;
        int partIndex = 0;
        // A repeated key keeps its last value, because put replaces the earlier one.
        while (partIndex < size) {
            Object entry = parts.get(partIndex);
            partIndex++;
            String part = (String) entry;
            String key = j_2.y0(part, "=", part);
            String value = j_2.w0(part, "=", "");
            // URL decode both key and value
            paramMap.put(Codec.urlDecode(key), Codec.urlDecode(value));
        }
        String relayUrl = (String) paramMap.get("relay");
        String roomHash = (String) paramMap.get("room");
        String pubkeyBase64 = (String) paramMap.get("pubkey");
        String tokenBase64 = (String) paramMap.get("token");
        // relay, room, pubkey and token are all required. Any missing one gives the same "Invalid
        // pairing URL" error.
        if (relayUrl == null || j_2.n0(relayUrl) || roomHash == null || j_2.n0(roomHash)
                || pubkeyBase64 == null || j_2.n0(pubkeyBase64) || tokenBase64 == null || j_2.n0(tokenBase64)) {
            throw new IllegalArgumentException("Invalid pairing URL");
        }
        // pubkey and token are base64 after URL decoding.
        byte[] hostStaticPub = Codec.decodeBase64(pubkeyBase64);
        byte[] pairingToken = Codec.decodeBase64(tokenBase64);
        // Parse session kind (optional)
        String kindString = (String) paramMap.get("kind");
        SessionKind kind;
        // break resolved means kind has been set. Leaving the invalid block, by break or by
        // falling out of it, reaches the throw below.
        resolved: {
            if (kindString != null) {
                invalid: {
                    // At most 32 bytes, starting with [a-z0-9], followed by [a-z0-9._-]
                    if (kindString.length() != 0 && q_2.U(kindString).length <= 32) {
                        if (kindString.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        char first = kindString.charAt(0);
                        // '{' follows 'z' and ':' follows '9', so these ranges are a-z and 0-9 and
                        // uppercase is rejected. "build-v2.1" passes; "Build" and "-x" fail.
                        if ('a' <= first && first < '{' || '0' <= first && first < ':') {
                            String rest = j_2.f0(1, kindString);
                            for (; charIndex < rest.length(); charIndex++) {
                                char c = rest.charAt(charIndex);
                                if (('a' > c || c >= '{') && ('0' > c || c >= ':')
                                        && c != '-' && c != '_' && c != '.') {
                                    break invalid;
                                }
                            }
                            kind = new SessionKind(kindString);
                            break resolved;
                        }
                    }
                }
                // A kind that is present but empty, too long or holds a bad character fails. Only
                // an absent kind falls back to SHELL.
                throw new IllegalArgumentException("Invalid session kind");
            }
            kind = SessionKind.SHELL;
        }
        return new PairingPayload(relayUrl, roomHash, hostStaticPub, pairingToken, kind);
    }

    /**
     * Parse markdown text using commonmark-java
     */
    public static MarkdownDocument parseMarkdown(String source) {
        k_2.e(source, "source");
        n_2 parser = MarkdownDocument.PARSER;
        h_2 documentParser = new h_2(parser.b, (a0_2) parser.h, parser.c, (ArrayList) parser.e, (ArrayList) parser.f,
                (HashSet) parser.g, parser.d);
        int lineStart = 0;
        // Feeds the source line by line. '\n', '\r' and the pair "\r\n" each end one line, and the
        // terminators are not passed on; "a\r\nb" feeds "a" then "b".
        while (true) {
            int length = source.length();
            int lineEnd = lineStart;
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char c = source.charAt(lineEnd);
                if (c == '\n' || c == '\r') {
                    break;
                }
                lineEnd++;
            }
            if (lineEnd == -1) {
                // Text after the last terminator is fed only if it is non-empty, so a trailing
                // newline adds no empty line. An empty source feeds no line at all.
                if (!source.isEmpty() && (lineStart == 0 || lineStart < source.length())) {
                    documentParser.i(lineStart, source.substring(lineStart));
                }
                documentParser.f(documentParser.s.size());
                Set linkMarkers = documentParser.o;
                t1_2 definitions = documentParser.r;
                List contentParserFactories = documentParser.l;
                List delimiterProcessors = documentParser.m;
                List linkProcessors = documentParser.n;
                c4.a_2 context = new c4.a_2(contentParserFactories, delimiterProcessors, linkProcessors, linkMarkers,
                        definitions);
                documentParser.k.getClass();
                m8.n_2 inlineParser = new m8.n_2();
                inlineParser.c = context;
                List factories = (List) context.a;
                ArrayList allFactories = new ArrayList<>(factories);
                // Configured factories come first, and the five built-in ones are appended after
                // them.
                allFactories.add(new n8.b_2(1));
                allFactories.add(new n8.b_2(2));
                allFactories.add(new n8.b_2(3));
                allFactories.add(new n8.b_2(0));
                allFactories.add(new n8.b_2(4));
                inlineParser.d = allFactories;
                List customDelimiters = (List) context.b;
                HashMap delimiterMap = new HashMap<>();
                Object[] emphasisProcessors = {new n8.a_2('*'), new n8.a_2('_')};
                ArrayList builtInDelimiters = new ArrayList<>(2);
                int factoryIndex = 0;
                for (int index = 0; index < 2; index++) {
                    Object processor = emphasisProcessors[index];
                    Objects.requireNonNull(processor);
                    builtInDelimiters.add(processor);
                }
                // The built-in '*' and '_' delimiters are registered into the map before the
                // custom ones.
                m8.n_2.b(Collections.unmodifiableList(builtInDelimiters), delimiterMap);
                m8.n_2.b(customDelimiters, delimiterMap);
                inlineParser.f_2 = delimiterMap;
                List customLinkProcessors = (List) context.c;
                ArrayList allLinkProcessors = new ArrayList<>(customLinkProcessors);
                allLinkProcessors.add(new n8.f());
                inlineParser.e = allLinkProcessors;
                Set markers = (Set) context.d;
                BitSet markerChars = new BitSet();
                for (Character character : (Set<Character>) markers) {
                    markerChars.set(character.charValue());
                }
                // 33 is '!', which is always a marker character.
                markerChars.set(33);
                inlineParser.i = markerChars;
                Set delimiterChars = ((HashMap) inlineParser.f_2).keySet();
                ArrayList parserFactories = (ArrayList) inlineParser.d;
                BitSet specialChars = (BitSet) markerChars.clone();
                for (Character character : (Set<Character>) delimiterChars) {
                    specialChars.set(character.charValue());
                }
                int factoryCount = parserFactories.size();
                while (factoryIndex < factoryCount) {
                    Object factory = parserFactories.get(factoryIndex);
                    factoryIndex++;
                    for (Character character : (Set<Character>) ((n8.b_2) factory).a()) {
                        specialChars.set(character.charValue());
                    }
                }
                // '[' (91), ']' (93), '!' (33) and '\n' (10) are always special, whatever the
                // configuration.
                specialChars.set(91);
                specialChars.set(93);
                specialChars.set(33);
                specialChars.set(10);
                inlineParser.h = specialChars;
                ArrayList blockParsers = documentParser.t;
                int blockCount = blockParsers.size();
                int blockIndex = 0;
                while (blockIndex < blockCount) {
                    Object blockParser = blockParsers.get(blockIndex);
                    // Every block parser receives the same inline parser instance.
                    blockIndex++;
                    ((s8.a_2) blockParser).i(inlineParser);
                }
                g_2 document = (g_2) documentParser.q.b;
                // Any registered post-processor ends in a ClassCastException
                Iterator postProcessors = ((ArrayList) parser.i).iterator();
                if (postProcessors.hasNext()) {
                    postProcessors.next().getClass();
                    throw new ClassCastException();
                }
                // Convert commonmark AST to the document model
                y5.b_2 nodes = childrenOf(document);
                ArrayList blocks = new ArrayList<>();
                ListIterator iterator = nodes.listIterator(0);
                while (true) {
                    z_2 it = (z_2) iterator;
                    if (!it.hasNext()) {
                        return new MarkdownDocument(blocks);
                    }
                    l_2.U(blocks, buildInlineNodes((p8.t_2) it.next()));
                }
            }
            documentParser.i(lineStart, source.substring(lineStart, lineEnd));
            lineStart = lineEnd + 1;
            // A '\r' directly followed by '\n' counts as one terminator; both are skipped so no
            // empty line is fed between them.
            if (lineStart < source.length() && source.charAt(lineEnd) == '\r' && source.charAt(lineStart) == '\n') {
                lineEnd += 2;
                lineStart = lineEnd;
            }
        }
    }

    /**
     * Clear elements in an array range
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        k_2.e(array, "<this>");
        // toIndex is exclusive; when fromIndex is at or past toIndex nothing is cleared.
        for (; fromIndex < toIndex; fromIndex++) {
            array[fromIndex] = null;
        }
    }

    /**
     * Literals are returned as they are. The two line-break node types give "\n", and p8.m_2 and
     * p8.l_2 give nothing. Anything else joins its children's text with no separator, so a quote's
     * paragraphs run together.
     */
    public static String getNodeText(p8.t_2 node) {
        if (node instanceof p8.a0_2) {
            String literal = ((p8.a0_2) node).g;
            k_2.d(literal, "getLiteral(...)");
            return literal;
        } else if (node instanceof p8.d_2) {
            String literal = ((p8.d_2) node).g;
            k_2.d(literal, "getLiteral(...)");
            return literal;
        } else if (node instanceof x_2) {
            String label = "\n";
            return label;
        } else if (node instanceof p8.j_2) {
            String label = "\n";
            return label;
        } else if (node instanceof p8.m_2 || node instanceof p8.l_2) {
            String label = "";
            return label;
        } else {
            String label = l_2.c0(childrenOf(node), "", null, null, new d0_2(20), 30);
            return label;
        }
    }

    /**
     * Scans a link destination and reports whether it is valid. The bracketed form is <...> on one
     * line with no unescaped '<'. The plain form ends at a space, a control character, end of
     * input or an unmatched ')', with at most 32 open parentheses. The ending space or ')' is left
     * unread.
     */
    public static boolean scanLinkDestination(r8.b_2 scanner) {
        if (scanner.d()) {
            if (scanner.h('<')) {
                while (scanner.d()) {
                    char c = scanner.j();
                    if (c == '\n' || c == '<') {
                        return false;
                    }
                    if (c == '>') {
                        scanner.g();
                        return true;
                    }
                    if (c != '\\') {
                        scanner.g();
                        continue;
                    }
                    // A backslash is always consumed. The next character goes with it only if it
                    // is ASCII punctuation; otherwise it is examined on the next pass like any
                    // other character.
                    scanner.g();
                    // Only escaped ASCII punctuation is consumed
                    char escaped = scanner.j();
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
                                                    // This continue restarts the while loop, leaving the
                                                    // non-punctuation character unread.
                                                    continue;
                                            }
                                    }
                            }
                            break;
                    }
                    scanner.g();
                }
                // End of input before '>' fails.
                return false;
            }
            int parens = 0;
            boolean empty = true;
            while (scanner.d()) {
                char c = scanner.j();
                if (c == ' ') {
                    // A space ends the destination; it fails if nothing was read.
                    return !empty;
                }
                step: {
                    if (c != '\\') {
                        if (c != '(') {
                            if (c != ')') {
                                if (Character.isISOControl(c)) {
                                    return !empty;
                                }
                                scanner.g();
                            } else {
                                // An unmatched ')' ends the destination successfully, even when
                                // nothing was read, and is left for the caller.
                                if (parens == 0) {
                                    return true;
                                }
                                parens--;
                                scanner.g();
                            }
                        } else {
                            // More than 32 nested '(' fails; a destination with 33 opening
                            // parentheses is rejected.
                            if (++parens > 32) {
                                return false;
                            }
                            scanner.g();
                        }
                    } else {
                        scanner.g();
                        char escaped = scanner.j();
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
                                                        // break step skips the punctuation consume but still
                                                        // marks the destination non-empty.
                                                        break step;
                                                }
                                        }
                                }
                                break;
                        }
                        scanner.g();
                    }
                }
                empty = false;
            }
            // End of input succeeds here even if nothing was read.
            return true;
        }
        // An empty scanner fails.
        return false;
    }

    /**
     * Scans label text up to ']', which stays unread. An unescaped '[' fails, and end of input
     * succeeds. Escapes work as in scanLinkDestination.
     */
    public static boolean scanLinkLabelContent(r8.b_2 scanner) {
        while (scanner.d()) {
            switch (scanner.j()) {
                case '[':
                    return false;
                case '\\':
                    {
                        scanner.g();
                        char escaped = scanner.j();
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
                        scanner.g();
                        continue;
                    }
                case ']':
                    break;
                default:
                    scanner.g();
                    continue;
            }
            break;
        }
        return true;
    }

    /**
     * Scans title text up to endDelimiter, which stays unread. For a ')' title an unescaped '('
     * fails, and end of input succeeds. Escapes work as in scanLinkDestination.
     */
    public static boolean scanLinkTitleContent(r8.b_2 scanner, char endDelimiter) {
        while (scanner.d()) {
            char c = scanner.j();
            if (c == '\\') {
                scanner.g();
                char escaped = scanner.j();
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
                scanner.g();
                continue;
            }
            if (c == endDelimiter) {
                break;
            }
            if (endDelimiter == ')' && c == '(') {
                return false;
            }
            scanner.g();
        }
        return true;
    }

    /**
     * Flattens inline children into spans. A styled node keeps one style, and its text is the
     * plain text of its whole subtree; emphasis inside strong text comes out as STRONG only.
     */
    public static ArrayList toSpans(p8.t_2 node) {
        y5.b_2 children = childrenOf(node);
        ArrayList spans = new ArrayList<>();
        ListIterator iterator = children.listIterator(0);
        while (true) {
            z_2 it = (z_2) iterator;
            if (!it.hasNext()) {
                return spans;
            }
            p8.t_2 child = (p8.t_2) it.next();
            List childSpans;
            if (child instanceof p8.a0_2) {
                String literal = ((p8.a0_2) child).g;
                k_2.d(literal, "getLiteral(...)");
                childSpans = b0_2.C(new TextSpan(literal, SpanStyle.PLAIN));
            } else if (child instanceof p8.d_2) {
                String literal = ((p8.d_2) child).g;
                k_2.d(literal, "getLiteral(...)");
                childSpans = b0_2.C(new TextSpan(literal, SpanStyle.CODE));
            } else if (child instanceof p8.z_2) {
                String text = getNodeText(child);
                childSpans = b0_2.C(new TextSpan(text, SpanStyle.STRONG));
            } else if (child instanceof p8.h_2) {
                String text = getNodeText(child);
                childSpans = b0_2.C(new TextSpan(text, SpanStyle.EMPHASIS));
            } else if (child instanceof i8.a_2) {
                String text = getNodeText(child);
                childSpans = b0_2.C(new TextSpan(text, SpanStyle.STRIKETHROUGH));
            } else if (child instanceof p_2) {
                String text = getNodeText(child);
                childSpans = b0_2.C(new TextSpan(text, SpanStyle.LINK));
            } else if (child instanceof p8.n_2) {
                String altText = getNodeText(child);
                // An image without alt text shows as "[Image: image]".
                if (altText.length() == 0) altText = "image";
                String placeholder = "[Image: " + altText + "]";
                childSpans = b0_2.C(new TextSpan(placeholder, SpanStyle.IMAGE_PLACEHOLDER));
            } else if (child instanceof x_2) {
                childSpans = b0_2.C(new TextSpan("\n", SpanStyle.PLAIN));
            } else if (child instanceof p8.j_2) {
                childSpans = b0_2.C(new TextSpan("\n", SpanStyle.PLAIN));
            } else if (child instanceof p8.m_2) {
                childSpans = x5.q_2.d;
            } else {
                // Other containers recurse, so their children's styles are kept.
                childSpans = toSpans(child);
            }
            l_2.U(spans, childSpans);
        }
    }

    /**
     * One text per k8.c_2 child, in row order; other children are ignored.
     */
    public static ArrayList extractCellTexts(e_2 row) {
        y5.b_2 cells = childrenOf(row);
        ArrayList cellArray = new ArrayList<>();
        int index = 0;
        ListIterator iterator = cells.listIterator(0);
        while (true) {
            z_2 it = (z_2) iterator;
            if (!it.hasNext()) {
                break;
            }
            Object cell = it.next();
            if (cell instanceof k8.c_2) {
                cellArray.add(cell);
            }
        }
        ArrayList texts = new ArrayList<>(m_2.S(cellArray));
        int size = cellArray.size();
        while (index < size) {
            Object cell = cellArray.get(index);
            index++;
            texts.add(getNodeText((p8.t_2) cell));
        }
        return texts;
    }

    /**
     * A value that is an i_2 is a failure, and its stored throwable is rethrown as it is, checked
     * or not. Any other value returns normally.
     */
    public static final void throwIfFailure(Object value) {
        try {
            if (value instanceof i_2) {
                throw ((i_2) value).d;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Translate agent JsonValue into runtime ProtocolValue for middleware handling.
     */
    public static final ProtocolValue toRuntimeValue(JsonValue value) {
        // Maps each variant onto its counterpart, recursing into arrays and maps in order, and map
        // keys become Str. A variant not listed here that is not JsonNull throws.
        k_2.e(value, "<this>");
        if (value instanceof JsonString) {
            return new Str(((JsonString) value).value);
        }
        if (value instanceof JsonBool) {
            return new BoolVal(((JsonBool) value).value);
        }
        if (value instanceof JsonUInt) {
            return new UIntVal(((JsonUInt) value).value);
        }
        if (value instanceof JsonInt) {
            return new IntVal(((JsonInt) value).value);
        }
        if (value instanceof JsonBytes) {
            return new BytesValue(((JsonBytes) value).value);
        }
        if (value instanceof JsonArray) {
            Iterable items = ((JsonArray) value).items;
            ArrayList converted = new ArrayList<>(m_2.S(items));
            for (JsonValue item : (Iterable<JsonValue>) items) {
                converted.add(toRuntimeValue(item));
            }
            return new ArrayValue(converted);
        }
        if (value instanceof JsonMap) {
            Iterable entries = ((JsonMap) value).entries;
            ArrayList converted = new ArrayList<>(m_2.S(entries));
            for (w5.g_2 entry : (Iterable<w5.g_2>) entries) {
                Str key = new Str((String) entry.d);
                ProtocolValue entryValue = toRuntimeValue((JsonValue) entry.e);
                converted.add(new w5.g_2(key, entryValue));
            }
            return new MapVal(converted);
        }
        if (!value.equals(JsonNull.INSTANCE)) {
            throw new k4.c_2(0);
        }
        return NullVal.INSTANCE;
    }

    /**
     * Translate runtime ProtocolValue into protocol JsonValue (agent-safe).
     */
    public static final JsonValue fromRuntimeValue(ProtocolValue value) {
        k_2.e(value, "<this>");
        if (value instanceof Str) {
            return new JsonString(((Str) value).value);
        }
        if (value instanceof BoolVal) {
            return new JsonBool(((BoolVal) value).value);
        }
        if (value instanceof UIntVal) {
            return new JsonUInt(((UIntVal) value).value);
        }
        if (value instanceof IntVal) {
            return new JsonInt(((IntVal) value).value);
        }
        if (value instanceof BytesValue) {
            return new JsonBytes(((BytesValue) value).value);
        }
        if (value instanceof ArrayValue) {
            ArrayList elements = ((ArrayValue) value).items;
            ArrayList converted = new ArrayList<>(m_2.S(elements));
            int size = elements.size();
            int index = 0;
            while (index < size) {
                Object element = elements.get(index);
                index++;
                converted.add(fromRuntimeValue((ProtocolValue) element));
            }
            return new JsonArray(converted);
        }
        if (value instanceof MapVal) {
            Iterable entries = ((MapVal) value).entries;
            ArrayList converted = new ArrayList<>(m_2.S(entries));
            for (w5.g_2 entry : (Iterable<w5.g_2>) entries) {
                Object rawKey = entry.d;
                Str keyStr;
                if (rawKey instanceof Str) {
                    keyStr = (Str) rawKey;
                } else {
                    keyStr = null;
                }
                // Map keys must be strings
                if (keyStr != null) {
                    String key = keyStr.value;
                    if (key != null) {
                        JsonValue entryValue = fromRuntimeValue((ProtocolValue) entry.e);
                        converted.add(new w5.g_2(key, entryValue));
                        continue;
                    }
                }
                // A non-Str key, or a Str with a null value, fails the whole conversion, not just
                // this entry.
                throw new IllegalStateException("Invalid frame");
            }
            return new JsonMap(converted);
        }
        if (!value.equals(NullVal.INSTANCE)) {
            throw new k4.c_2(0);
        }
        return JsonNull.INSTANCE;
    }

    /**
     * XORs every readable segment with the key, repeated. The key position carries across
     * segments: with a 4-byte key and a 6-byte first segment, the next segment starts at key[2].
     * An empty key throws ArithmeticException from % once any byte is seen.
     */
    public static void xorCursor(v7.e_2 cursor, byte[] key) {
        k_2.e(cursor, "cursor");
        k_2.e(key, "key");
        int keyLength = key.length;
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.h;
            int start = cursor.i;
            int end = cursor.j;
            if (data != null) {
                while (start < end) {
                    // Taking the modulo before incrementing keeps keyIndex within 1..keyLength, so
                    // it cannot overflow on long buffers.
                    int wrapped = keyIndex % keyLength;
                    data[start] ^= key[wrapped];
                    start++;
                    keyIndex = wrapped + 1;
                }
            }
            long position = cursor.g;
            v7.f buffer = cursor.d;
            k_2.b(buffer);
            if (position == buffer.e) {
                throw new IllegalStateException("no more bytes");
            }
            offset = cursor.g;
        } while (cursor.d(offset == -1L ? 0L : offset + (cursor.j - cursor.i)) != -1);
    }

    /**
     * Integer mean of the items' k values plus layoutInfo.q. It truncates (10 and 11 give 10), and
     * an empty item list divides by zero.
     */
    public static final int computeAverageHeight(v.l_2 layoutInfo) {
        Object items = layoutInfo.k;
        int size = ((Collection) items).size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            sum += ((v.m_2) ((List) items).get(index)).k;
        }
        return sum / ((List) items).size() + layoutInfo.q;
    }

    /**
     * Returns a string representation of the array between offset (inclusive) and offset + length (exclusive).
     */
    public static final String collectionToString(Object[] array, int offset, int length, x5.f collection) {
        // The capacity guess is 3 characters per element plus the two brackets.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            // An identity check, so a collection that contains itself prints a marker instead of
            // recursing into its own toString.
            if (element == collection) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        String string = builder.append("]").toString();
        k_2.d(string, "toString(...)");
        return string;
    }

    /**
     * The high 32 bits hold the first float and the low 32 bits the second. The result is
     * -atan2(high, low) in degrees: high 1.0 with low 0.0 gives -90. When both are zero, including
     * -0.0, the result is 0.
     */
    public static final float packedAngleDegrees(long packedOffset) {
        int xBits = (int) (packedOffset >> 32);
        if (Float.intBitsToFloat(xBits) == 0.0F && Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)) == 0.0F) {
            return 0.0F;
        }
        return -(float) Math.atan2(Float.intBitsToFloat(xBits), Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)))
                * 180.0F / 3.1415927F;
    }

    /**
     * A given transform decides the text for every value. Without one, null is appended as "null",
     * a Character as the char itself, and anything else via toString.
     */
    public static void appendValue(StringBuilder builder, Object value, k6.c_2 transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.k(value));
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
     * Turns one block node into zero or more blocks. Node types not handled here recurse into
     * their children.
     */
    public static List buildInlineNodes(p8.t_2 node) {
        if (node instanceof p8.k_2) {
            int hLevel = ((p8.k_2) node).g;
            String content = getNodeText(node);
            return b0_2.C(new HeadingBlock(hLevel, content));
        }
        boolean isParagraph = node instanceof w_2;
        x5.q_2 emptyList = x5.q_2.d;
        List result = null;
        String noLanguage = null;
        if (isParagraph) {
            p8.t_2 child = ((w_2) node).b;
            // A paragraph holding only an image becomes an image block
            if (child instanceof p8.n_2 && ((p8.n_2) child).e == null) {
                String altText = getNodeText(child);
                String alt2 = altText.length() == 0 ? "image" : altText;
                return b0_2.C(new ImageBlock(alt2));
            }
            ArrayList spans = toSpans(node);
            // A paragraph with no spans yields no block.
            if (spans.isEmpty()) {
                spans = null;
            }
            if (spans != null) {
                result = b0_2.C(new ParagraphBlock(spans));
            }
            if (result == null) {
                return emptyList;
            }
            return result;
        }
        if (node instanceof p8.c_2) {
            y5.b_2 items = childrenOf(node);
            ArrayList taskList = new ArrayList<>();
            ListIterator it = items.listIterator(0);
            while (true) {
                z_2 itemIterator = (z_2) it;
                if (!itemIterator.hasNext()) {
                    return taskList;
                }
                p8.t_2 item = (p8.t_2) itemIterator.next();
                String text = getNodeText(item);
                t6.h_2 taskPattern = MarkdownDocument.TASK_PATTERN;
                k_2.e(text, "input");
                Matcher matcher = taskPattern.d.matcher(text);
                k_2.d(matcher, "matcher(...)");
                t6.f match;
                if (!matcher.matches()) {
                    match = null;
                } else {
                    match = new t6.f(matcher, text);
                }
                Object block;
                if (match != null) {
                    // Group 1 holds the checkbox mark, which is compared with "x"; group 2 holds
                    // the label.
                    boolean isChecked = q_2.W((String) ((t6.e_2) match.a()).get(1), "x");
                    String label = (String) ((t6.e_2) match.a()).get(2);
                    block = new TaskItemBlock(label, isChecked);
                } else {
                    // Items with empty text are dropped.
                    if (text.length() <= 0) {
                        text = null;
                    }
                    if (text != null) {
                        block = new BulletItemBlock(text);
                    } else {
                        block = null;
                    }
                }
                if (block != null) {
                    taskList.add(block);
                }
            }
        }
        if (node instanceof v_2) {
            y5.b_2 items = childrenOf(node);
            ArrayList orderedList = new ArrayList<>();
            ListIterator it = items.listIterator(0);
            int idx = 0;
            while (true) {
                z_2 itemIterator = (z_2) it;
                if (!itemIterator.hasNext()) {
                    return orderedList;
                }
                Object item = itemIterator.next();
                // idx counts every item, dropped ones included, so numbering keeps gaps: start 3
                // with items "a", "", "c" gives 3 and 5. Without a start number, counting begins
                // at 0.
                int nextIdx = idx + 1;
                if (idx < 0) {
                    break;
                }
                String text = getNodeText((p8.t_2) item);
                if (text.length() <= 0) {
                    text = null;
                }
                OrderedItemBlock block;
                if (text != null) {
                    Integer start = ((v_2) node).h;
                    int startNum = start != null ? start.intValue() : 0;
                    block = new OrderedItemBlock(startNum + idx, text);
                } else {
                    block = null;
                }
                if (block != null) {
                    orderedList.add(block);
                }
                idx = nextIdx;
            }
            b0_2.Q();
            throw null;
        }
        if (node instanceof p8.i_2) {
            p8.i_2 fence = (p8.i_2) node;
            String info = fence.j;
            // A blank info string gives a null language.
            String lang = !j_2.n0(info) ? info : noLanguage;
            String code = fence.k;
            k_2.d(code, "getLiteral(...)");
            return b0_2.C(new CodeBlock(lang, code));
        }
        if (node instanceof p8.o_2) {
            String code = ((p8.o_2) node).g;
            k_2.d(code, "getLiteral(...)");
            return b0_2.C(new CodeBlock(null, code));
        }
        if (node instanceof p8.b_2) {
            String content = getNodeText(node);
            return b0_2.C(new QuoteBlock(content));
        }
        if (node instanceof p8.b0_2) {
            return b0_2.C(DividerBlock.INSTANCE);
        }
        if (node instanceof k8.a_2) {
            k8.a_2 tableNode = (k8.a_2) node;
            ArrayList bodyRows = new ArrayList<>();
            ListIterator it = childrenOf(tableNode).listIterator(0);
            while (true) {
                List header = emptyList;
                while (true) {
                    z_2 childIterator = (z_2) it;
                    if (!childIterator.hasNext()) {
                        return b0_2.C(new TableBlock(header, bodyRows));
                    }
                    p8.t_2 child = (p8.t_2) childIterator.next();
                    if (child instanceof k8.d_2) {
                        y5.b_2 headerChildren = childrenOf(child);
                        ArrayList headerRows = new ArrayList<>();
                        ListIterator it2 = headerChildren.listIterator(0);
                        while (true) {
                            z_2 rowIterator = (z_2) it2;
                            if (!rowIterator.hasNext()) {
                                break;
                            }
                            Object row = rowIterator.next();
                            if (row instanceof e_2) {
                                headerRows.add(row);
                            }
                        }
                        e_2 headerRow = (e_2) l_2.Y(headerRows);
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
                    // Rows of every k8.b_2 child are appended in order, each row as its cell
                    // texts.
                    if (child instanceof k8.b_2) {
                        y5.b_2 bodyChildren = childrenOf(child);
                        ArrayList rows = new ArrayList<>();
                        ListIterator it3 = bodyChildren.listIterator(0);
                        while (true) {
                            z_2 rowIterator = (z_2) it3;
                            if (!rowIterator.hasNext()) {
                                break;
                            }
                            Object row = rowIterator.next();
                            if (row instanceof e_2) {
                                rows.add(row);
                            }
                        }
                        int capacity = m_2.S(rows);
                        ArrayList rowTexts = new ArrayList<>(capacity);
                        int size = rows.size();
                        int rowIndex = 0;
                        while (rowIndex < size) {
                            Object row = rows.get(rowIndex);
                            rowIndex++;
                            rowTexts.add(extractCellTexts((e_2) row));
                        }
                        l_2.U(bodyRows, rowTexts);
                    }
                }
            }
        }
        if (node instanceof p8.l_2) {
            return emptyList;
        }
        y5.b_2 children = childrenOf(node);
        ArrayList blocks = new ArrayList<>();
        ListIterator it4 = children.listIterator(0);
        while (true) {
            z_2 childIterator = (z_2) it4;
            if (!childIterator.hasNext()) {
                return blocks;
            }
            l_2.U(blocks, buildInlineNodes((p8.t_2) childIterator.next()));
        }
    }

    /**
     * Only changes with both d and h set take part, and useCurrent chooses c over g. When none
     * take part the unspecified sentinel is returned, and callers must check for it.
     */
    public static final long calculateCombinedOffset(a2.p_2 event, boolean useCurrent) {
        Object changes = event.a;
        int size = ((Collection) changes).size();
        long sum = 0L;
        int count = 0;
        for (int index = 0; index < size; index++) {
            a2.x_2 change = (a2.x_2) ((List) changes).get(index);
            if (change.d && change.h) {
                sum = n1.b_2.f(sum, useCurrent ? change.c : change.g);
                count++;
            }
        }
        if (count == 0) {
            // Unspecified offset
            return 9205357640488583168L;
        }
        return n1.b_2.b(count, sum);
    }

    public static final float calculateAverageDistance(a2.p_2 event, boolean useCurrent) {
        long average = calculateCombinedOffset(event, useCurrent);
        boolean unspecified = n1.b_2.c(average, 9205357640488583168L);
        float sum = 0.0F;
        if (unspecified) {
            return 0.0F;
        }
        Object changes = event.a;
        int size = ((Collection) changes).size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            a2.x_2 change = (a2.x_2) ((List) changes).get(index);
            if (change.d && change.h) {
                sum = n1.b_2.d(n1.b_2.e(useCurrent ? change.c : change.g, average)) + sum;
                count++;
            }
        }
        // count is at least 1 here: the sentinel check above returns early exactly when the same
        // filter matched nothing.
        return sum / count;
    }

    public static void requireNonNullParam(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Walks from node.b along each child's e until null, keeping document order.
     */
    public static y5.b_2 childrenOf(p8.t_2 node) {
        y5.b_2 children = b0_2.s();
        for (p8.t_2 child = node.b; child != null; child = child.e) {
            children.add(child);
        }
        return b0_2.m(children);
    }

    public static r_2 findEmojiFontProvider(Context context) {
        // Signatures are read differently from API 28 on.
        r7.a_2 reader = Build.VERSION.SDK_INT >= 28 ? new y3.c_2(10) : new r7.a_2(10);
        PackageManager pm = context.getPackageManager();
        requireNonNullParam(pm, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int signatureIndex = 0;
        Iterator<ResolveInfo> it = pm.queryIntentContentProviders(fontProviderIntent, 0).iterator();
        r_2 noConfig;
        ProviderInfo info;
        // Only system packages may provide the emoji font
        while (true) {
            boolean hasNext = it.hasNext();
            noConfig = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = it.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM. The first system provider found wins, and
            // later ones are ignored.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        q3.d_2 emojiRequest;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = reader.i(pm, packageName);
                ArrayList signatureBytes = new ArrayList<>();
                int length = signatures.length;
                for (; signatureIndex < length; signatureIndex++) {
                    signatureBytes.add(signatures[signatureIndex].toByteArray());
                }
                // All of the package's signatures go in as one certificate set.
                List certificates = Collections.singletonList(signatureBytes);
                emojiRequest = new q3.d_2(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                emojiRequest = null;
            }
        } else {
            emojiRequest = null;
        }
        // Null when no system provider exists or when its package is not found while its
        // signatures are read.
        return emojiRequest != null ? new r_2(new y3.q_2(context, emojiRequest)) : noConfig;
    }

    /**
     * Obtain an asynchronous {@link Handler} instance on an existing {@link Looper}.
     *
     * @param looper Looper to bind the {@link Handler} to.
     * @return A {@link Handler} instance bound to the provided {@link Looper}.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return o3.a_2.a(looper);
        }
        // Before API 28 the async Handler constructor is not public, so it is reached by
        // reflection with async set to true.
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            // The fallback Handler is not asynchronous.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the constructor itself are rethrown unwrapped.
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
    public static final i_2 toFailure(Throwable exception) {
        k_2.e(exception, "exception");
        return new i_2(exception);
    }

    public static final v2.k_2 createProviderBundle(Context context) {
        v2.a_2 systemProvider = new v2.a_2(context, 0);
        // Before API 31 display id 0 is used.
        int displayId = Build.VERSION.SDK_INT >= 31 ? u_2.a.a(context) : 0;
        v2.b_2 displayProvider = new v2.b_2(displayId);
        return new v2.k_2(systemProvider, displayProvider);
    }

    public static UpdateManifest parseUpdateManifest(String raw) {
        // Only schema 1 for android is accepted. latest_version_name, latest_version_code, apk.url
        // and apk.sha256 are required, and a missing one makes JSONObject throw.
        // min_supported_code, size_bytes and min_supported_version_name are null when absent or
        // JSON null, and mandatory defaults to false.
        try {
            k_2.e(raw, "raw");
            JSONObject root = new JSONObject(raw);
            if (root.getInt("schema") != 1) {
                throw new IllegalArgumentException("Unsupported update manifest schema");
            }
            if (!k_2.a(root.getString("platform"), "android")) {
                throw new IllegalArgumentException("Manifest platform must be android");
            }

            JSONObject apk = root.getJSONObject("apk");
            String latestVersionName = root.getString("latest_version_name");
            k_2.d(latestVersionName, "getString(...)");
            int latestVersionCode = root.getInt("latest_version_code");
            Integer minSupportedCode = root.has("min_supported_code") && !root.isNull("min_supported_code")
                    ? Integer.valueOf(root.getInt("min_supported_code"))
                    : null;
            boolean mandatory = root.optBoolean("mandatory", false);
            String apkUrl = apk.getString("url");
            k_2.d(apkUrl, "getString(...)");
            String apkSha256 = apk.getString("sha256");
            k_2.d(apkSha256, "getString(...)");
            Long sizeBytes = apk.has("size_bytes") && !apk.isNull("size_bytes")
                    ? Long.valueOf(apk.getLong("size_bytes"))
                    : null;

            ApkAsset apkInfo = new ApkAsset(apkUrl, apkSha256, sizeBytes);
            String minSupportedVersionName = root.has("min_supported_version_name") && !root.isNull("min_supported_version_name")
                    ? root.getString("min_supported_version_name")
                    : null;
            return new UpdateManifest(latestVersionName, latestVersionCode, minSupportedCode, mandatory, apkInfo, minSupportedVersionName);
        } catch (Throwable th) {
            // JSONException is checked; it leaves this method unwrapped and undeclared.
            throw rethrowUnchecked(th);
        }
    }

    // Generates a fresh X25519 key pair
    public static KeyAndNonce generateKeyPair() {
        b8.d_2 privateKey = new b8.d_2(new SecureRandom());
        byte[] publicKey = new byte[32];
        byte[] encoded = new byte[32];
        byte[] privateBytes = privateKey.a;
        int[] resultY = new int[10];
        int[] resultZ = new int[10];
        byte[] scalar = new byte[32];
        System.arraycopy(privateBytes, 0, scalar, 0, 32);
        // Clamp the scalar
        scalar[0] &= 0xf8;
        // Together with the line above: the low three bits are cleared, so the scalar is a
        // multiple of 8. Bit 255 is cleared and bit 254 set, as X25519 requires.
        scalar[31] = (byte) ((scalar[31] &= 0x7f) | 0x40);
        c4.a_2 accumulator = new c4.a_2(1);
        Object lock;
        lock = d8.a_2.h;
        // The tables are shared statics built on first use. The null check on k is the only
        // completion flag, and k is assigned before its entries are filled, so the check must stay
        // inside this lock.
        synchronized (lock) {
            // Build the shared precomputation tables once
            if (d8.a_2.k == null) {
                // 96 points: slots 0-15 are derived from the first base pair, 16-31 from the
                // second pair, and 32-95 hold 8 blocks of 8 entries.
                g0_2[] points = new g0_2[96];
                s3_2 temp = new s3_2(2, false);
                temp.e = new int[10];
                temp.f_2 = new int[10];
                int[] baseX = new int[10];
                int[] baseY = new int[10];
                int[] baseXSource = d8.a_2.a_3;
                c8.a_2.e(0, 0, baseXSource, baseX);
                int[] baseYSource = d8.a_2.b;
                c8.a_2.e(0, 0, baseYSource, baseY);
                g0_2 first = new g0_2(1);
                points[0] = first;
                c8.a_2.e(0, 0, baseX, (int[]) first.e);
                c8.a_2.e(0, 0, baseY, (int[]) first.f_2);
                c8.a_2.r((int[]) first.g);
                c8.a_2.p(baseX, baseY, (int[]) first.h);
                g0_2 doubled = new g0_2(1);
                g0_2 base = points[0];
                d8.a_2.b(base, base, doubled, temp);
                for (int i = 1; i < 16; i++) {
                    d8.a_2.b(points[i - 1], doubled, points[i] = new g0_2(1), temp);
                }
                int[] base128X = new int[10];
                int[] base128Y = new int[10];
                c8.a_2.e(0, 0, d8.a_2.c, base128X);
                c8.a_2.e(0, 0, d8.a_2.d, base128Y);
                g0_2 second = new g0_2(1);
                points[16] = second;
                c8.a_2.e(0, 0, base128X, (int[]) second.e);
                c8.a_2.e(0, 0, base128Y, (int[]) second.f_2);
                c8.a_2.r((int[]) second.g);
                c8.a_2.p(base128X, base128Y, (int[]) second.h);
                g0_2 doubled128 = new g0_2(1);
                g0_2 base128 = points[16];
                d8.a_2.b(base128, base128, doubled128, temp);
                for (int i = 1; i < 16; i++) {
                    g0_2 previous = points[i + 15];
                    g0_2 next = new g0_2(1);
                    points[16 + i] = next;
                    d8.a_2.b(previous, doubled128, next, temp);
                }
                c4.a_2 walker = new c4.a_2(1);
                c8.a_2.e(0, 0, baseXSource, (int[]) walker.a);
                c8.a_2.e(0, 0, baseYSource, (int[]) walker.b);
                c8.a_2.r((int[]) walker.c);
                c8.a_2.e(0, 0, (int[]) walker.a, (int[]) walker.d);
                c8.a_2.e(0, 0, (int[]) walker.b, (int[]) walker.e);
                g0_2[] teethPoints = new g0_2[4];
                for (int i = 0; i < 4; i++) {
                    teethPoints[i] = new g0_2(1);
                }
                g0_2 sumPoint = new g0_2(1);
                int offset = 32;
                for (int block = 0; block < 8; block++) {
                    int nextOffset = offset + 1;
                    g0_2 blockPoint = new g0_2(1);
                    points[offset] = blockPoint;
                    for (int tooth = 0; tooth < 4; tooth++) {
                        if (tooth == 0) {
                            d8.a_2.c(walker, blockPoint);
                        } else {
                            d8.a_2.c(walker, sumPoint);
                            d8.a_2.b(blockPoint, sumPoint, blockPoint, temp);
                        }
                        d8.a_2.d(walker);
                        d8.a_2.c(walker, teethPoints[tooth]);
                        // block + tooth reaches 10 only at block 7, tooth 3, so only the last
                        // tooth of the last block skips the 7 extra steps.
                        if (block + tooth != 10) {
                            for (int step = 1; step < 8; step++) {
                                d8.a_2.d(walker);
                            }
                        }
                    }
                    int[] negX = (int[]) blockPoint.e;
                    for (int k = 0; k < 10; k++) {
                        negX[k] = -negX[k];
                    }
                    int[] negT = (int[]) blockPoint.h;
                    for (int k = 0; k < 10; k++) {
                        negT[k] = -negT[k];
                    }
                    offset = nextOffset;
                    // Spans 1, 2 and 4 add 7 entries after the block point, so each block takes
                    // exactly 8 slots and offsets run from 32 to 95.
                    for (int tooth = 0; tooth < 3; tooth++) {
                        int span = 1 << tooth;
                        int count = 0;
                        while (count < span) {
                            g0_2 combined = points[offset] = new g0_2(1);
                            d8.a_2.b(points[offset - span], teethPoints[tooth], combined, temp);
                            count++;
                            offset++;
                        }
                    }
                }
                d8.a_2.a(points);
                // Table i takes points 0-15 and table j takes points 16-31, 16 entries each.
                d8.a_2.i = new d1.n_2[16];
                for (int index = 0; index < 16; index++) {
                    g0_2 point = points[index];
                    d1.n_2[] table = d8.a_2.i;
                    d1.n_2 precomp = new d1.n_2(2);
                    table[index] = precomp;
                    int[] px = (int[]) point.e;
                    c8.a_2.p(px, (int[]) point.g, px);
                    int[] py = (int[]) point.f_2;
                    c8.a_2.p(py, (int[]) point.g, py);
                    c8.a_2.b((int[]) point.f_2, (int[]) point.e, (int[]) precomp.f, (int[]) precomp.e);
                    c8.a_2.p((int[]) point.e, (int[]) point.f_2, (int[]) precomp.g);
                    int[] xyd = (int[]) precomp.g;
                    c8.a_2.p(xyd, d8.a_2.g, xyd);
                    c8.a_2.q((int[]) precomp.e);
                    c8.a_2.q((int[]) precomp.f);
                    c8.a_2.q((int[]) precomp.g);
                }
                d8.a_2.j = new d1.n_2[16];
                for (int index = 0; index < 16; index++) {
                    g0_2 point = points[16 + index];
                    d1.n_2[] table = d8.a_2.j;
                    d1.n_2 precomp = new d1.n_2(2);
                    table[index] = precomp;
                    int[] px = (int[]) point.e;
                    c8.a_2.p(px, (int[]) point.g, px);
                    int[] py = (int[]) point.f_2;
                    c8.a_2.p(py, (int[]) point.g, py);
                    c8.a_2.b((int[]) point.f_2, (int[]) point.e, (int[]) precomp.f, (int[]) precomp.e);
                    c8.a_2.p((int[]) point.e, (int[]) point.f_2, (int[]) precomp.g);
                    int[] xyd = (int[]) precomp.g;
                    c8.a_2.p(xyd, d8.a_2.g, xyd);
                    c8.a_2.q((int[]) precomp.e);
                    c8.a_2.q((int[]) precomp.f);
                    c8.a_2.q((int[]) precomp.g);
                }
                // 64 entries of 30 ints each, three 10-limb values per entry: 64 x 30 = 1920, and
                // entry n starts at n * 30.
                d8.a_2.k = new int[1920];
                int[] ymx = new int[10];
                int[] ypx = new int[10];
                int[] xyd = new int[10];
                int tableOffset = 0;
                for (int index = 32; index < 96; index++) {
                    g0_2 point = points[index];
                    int[] px = (int[]) point.e;
                    c8.a_2.p(px, (int[]) point.g, px);
                    int[] py = (int[]) point.f_2;
                    c8.a_2.p(py, (int[]) point.g, py);
                    c8.a_2.b((int[]) point.f_2, (int[]) point.e, ypx, ymx);
                    c8.a_2.p((int[]) point.e, (int[]) point.f_2, xyd);
                    c8.a_2.p(xyd, d8.a_2.g, xyd);
                    c8.a_2.q(ymx);
                    c8.a_2.q(ypx);
                    c8.a_2.q(xyd);
                    // Each entry is laid out as ymx, ypx, xyd at offsets +0, +10 and +20, the
                    // order the lookup below reads them in.
                    c8.a_2.e(0, tableOffset, ymx, d8.a_2.k);
                    c8.a_2.e(0, tableOffset + 10, ypx, d8.a_2.k);
                    c8.a_2.e(0, tableOffset + 20, xyd, d8.a_2.k);
                    tableOffset += 30;
                }
            }
        }
        int[] scalarWords = new int[8];
        for (int i = 0; i < 8; i++) {
            int byteOffset = i * 4;
            int low = scalar[byteOffset] & 0xff | (scalar[byteOffset + 1] & 0xff) << 8 | (scalar[byteOffset + 2] & 0xff) << 16;
            scalarWords[i] = scalar[byteOffset + 3] << 24 | low;
        }
        // Clamping always clears bit 0, so mask is always all ones and the words of d8.a_2.l are
        // always added with carry. The mask form keeps this step branch-free.
        int inverted = ~scalarWords[0];
        int[] order = d8.a_2.l;
        long mask = -(inverted & 1) & 0xffffffffL;
        long carry = 0L;
        for (int i = 0; i < 8; i++) {
            long sum = (scalarWords[i] & 0xffffffffL) + (order[i] & mask) + carry;
            scalarWords[i] = (int) sum;
            carry = sum >>> 32;
        }
        // Shifts the 256-bit value right by one bit. The initial previousWord of 1 feeds a set bit
        // into the top of the last word.
        int previousWord = 1;
        int wordIndex = 8;
        while (--wordIndex >= 0) {
            int word = scalarWords[wordIndex];
            scalarWords[wordIndex] = previousWord << 31 | word >>> 1;
            previousWord = word;
        }
        for (int i = 0; i < 8; i++) {
            scalarWords[i] = y1.c_2.g(y1.c_2.g(y1.c_2.g(y1.c_2.g(scalarWords[i], 11141290, 7), 52428, 14), 15728880, 4), 65280, 8);
        }
        int[] selYmx = new int[10];
        int[] selYpx = new int[10];
        int[] selXyd = new int[10];
        int[] product = new int[10];
        int[] accX = (int[]) accumulator.a;
        for (int i = 0; i < 10; i++) {
            accX[i] = 0;
        }
        c8.a_2.r((int[]) accumulator.b);
        c8.a_2.r((int[]) accumulator.c);
        int[] accU = (int[]) accumulator.d;
        for (int i = 0; i < 10; i++) {
            accU[i] = 0;
        }
        c8.a_2.r((int[]) accumulator.e);
        // shift walks 28, 24, ..., 0: 8 rounds times 8 words times 4 bits covers all 256 scalar
        // bits.
        int shift = 28;
        int sign = 0;
        while (true) {
            int block = 0;
            while (block < 8) {
                int window = scalarWords[block] >>> shift;
                // Bit 3 of each 4-bit window is its sign. absIndex picks one of 8 entries, using
                // the complemented low bits when the sign is set; window 0b1010 gives index 5.
                int windowSign = window >>> 3 & 1;
                int absIndex = (-windowSign ^ window) & 7;
                // Each of the 8 word blocks owns 8 entries of 30 ints, so its slice of table k is
                // 240 ints long.
                int tableOffset = block * 240;
                for (int entry = 0; entry < 8; entry++) {
                    // Constant-time table lookup
                    int cond = (entry ^ absIndex) - 1 >> 31;
                    c8.a_2.c(cond, tableOffset, d8.a_2.k, selYmx);
                    c8.a_2.c(cond, tableOffset + 10, d8.a_2.k, selYpx);
                    c8.a_2.c(cond, tableOffset + 20, d8.a_2.k, selXyd);
                    tableOffset += 30;
                }
                // swap is 1 only when this window's sign differs from the previous one. It is
                // passed as a mask rather than branched on, keeping the loop free of
                // secret-dependent branches.
                int swap = sign ^ windowSign;
                c8.a_2.d(swap, (int[]) accumulator.a);
                c8.a_2.d(swap, (int[]) accumulator.d);
                int[] x = (int[]) accumulator.a;
                int[] y = (int[]) accumulator.b;
                int[] u = (int[]) accumulator.d;
                int[] w = (int[]) accumulator.e;
                c8.a_2.b(y, x, y, x);
                c8.a_2.p(x, selYmx, x);
                c8.a_2.p(y, selYpx, y);
                c8.a_2.p(u, w, product);
                c8.a_2.p(product, selXyd, product);
                c8.a_2.b(y, x, w, u);
                int[] z = (int[]) accumulator.c;
                c8.a_2.b(z, product, y, x);
                c8.a_2.p(x, y, z);
                c8.a_2.p(x, u, (int[]) accumulator.a);
                c8.a_2.p(y, w, y);
                block++;
                sign = windowSign;
            }
            shift -= 4;
            if (shift < 0) {
                // The sign left over from the last window is applied before the accumulator is
                // checked and encoded.
                c8.a_2.d(sign, (int[]) accumulator.a);
                c8.a_2.d(sign, (int[]) accumulator.d);
                int[] check = new int[10];
                int[] xSquared = new int[10];
                int[] ySquared = new int[10];
                int[] zSquared = new int[10];
                c8.a_2.t((int[]) accumulator.a, xSquared);
                c8.a_2.t((int[]) accumulator.b, ySquared);
                c8.a_2.t((int[]) accumulator.c, zSquared);
                c8.a_2.p(xSquared, ySquared, check);
                c8.a_2.u(xSquared, ySquared, xSquared);
                c8.a_2.p(xSquared, zSquared, xSquared);
                c8.a_2.t(zSquared, zSquared);
                c8.a_2.p(check, d8.a_2.e, check);
                c8.a_2.a(check, zSquared, check);
                c8.a_2.a(check, xSquared, check);
                c8.a_2.q(check);
                c8.a_2.q(ySquared);
                c8.a_2.q(zSquared);
                // The result must be a valid curve point
                int valid = c8.a_2.n(check) & ~c8.a_2.n(ySquared);
                // When the check fails the method throws instead of returning a public key.
                if ((~c8.a_2.n(zSquared) & valid) == 0) {
                    throw new IllegalStateException();
                }
                c8.a_2.e(0, 0, (int[]) accumulator.b, resultY);
                c8.a_2.e(0, 0, (int[]) accumulator.c, resultZ);
                c8.a_2.b(resultZ, resultY, resultY, resultZ);
                c8.a_2.m(resultZ, resultZ);
                c8.a_2.p(resultY, resultZ, resultY);
                c8.a_2.q(resultY);
                c8.a_2.j(0, 0, encoded, resultY);
                c8.a_2.j(5, 16, encoded, resultY);
                byte[] encodedCopy = new byte[32];
                System.arraycopy(encoded, 0, encodedCopy, 0, 32);
                System.arraycopy(encodedCopy, 0, publicKey, 0, 32);
                return new KeyAndNonce(privateKey, publicKey);
            }
            d8.a_2.d(accumulator);
        }
    }

    /**
     * Built on the first call and kept in a static field, so later calls return the same instance.
     * Concurrent first calls may each build one, and the last assignment wins. Path coordinates
     * are in a 24 x 24 viewport.
     */
    public static final f getFolderOpenIcon() {
        f icon = CoreUtils.folderOpenIcon;
        if (icon != null) {
            return icon;
        }
        u1.e_2 iconBuilder = new u1.e_2("Outlined.FolderOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = u1.g0_2.a;
        m0 fill = new m0(o1.r_2.b);
        e7.l_2 builder = new e7.l_2(3);
        builder.m(20.0F, 6.0F);
        builder.j(-8.0F);
        builder.l(-2.0F, -2.0F);
        builder.k(4.0F, 4.0F);
        builder.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
        builder.k(2.0F, 18.0F);
        builder.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        builder.j(16.0F);
        builder.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        builder.k(22.0F, 8.0F);
        builder.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        builder.d();
        builder.m(20.0F, 18.0F);
        builder.k(4.0F, 18.0F);
        builder.k(4.0F, 8.0F);
        builder.j(16.0F);
        builder.r(10.0F);
        builder.d();
        u1.e_2.a(iconBuilder, builder.a, fill);
        return CoreUtils.folderOpenIcon = iconBuilder.b();
    }

    /**
     * Creates at most one holder per view and stores it in the view's tag, so repeated calls
     * return the same holder.
     */
    public static final x3.a_2 getPoolingContainerListenerHolder(View view) {
        x3.a_2 listenerHolder = (x3.a_2) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (listenerHolder == null) {
            listenerHolder = new x3.a_2();
            view.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder);
        }
        return listenerHolder;
    }

    /**
     * Cached the same way as getFolderOpenIcon, in its own static field.
     */
    public static final f getSearchIcon() {
        f icon = CoreUtils.searchIcon;
        if (icon != null) {
            return icon;
        }
        u1.e_2 iconBuilder = new u1.e_2("Outlined.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = u1.g0_2.a;
        m0 fill = new m0(o1.r_2.b);
        e7.l_2 builder = new e7.l_2(3);
        builder.m(15.5F, 14.0F);
        builder.j(-0.79F);
        builder.l(-0.28F, -0.27F);
        builder.e(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
        builder.e(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
        builder.n(3.0F, 5.91F, 3.0F, 9.5F);
        builder.n(5.91F, 16.0F, 9.5F, 16.0F);
        builder.f(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
        builder.l(0.27F, 0.28F);
        builder.r(0.79F);
        builder.l(5.0F, 4.99F);
        builder.k(20.49F, 19.0F);
        builder.l(-4.99F, -5.0F);
        builder.d();
        builder.m(9.5F, 14.0F);
        builder.e(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
        builder.n(7.01F, 5.0F, 9.5F, 5.0F);
        builder.n(14.0F, 7.01F, 14.0F, 9.5F);
        builder.n(11.99F, 14.0F, 9.5F, 14.0F);
        builder.d();
        u1.e_2.a(iconBuilder, builder.a, fill);
        return CoreUtils.searchIcon = iconBuilder.b();
    }

    public static final r2.g_2 getSelectedText(w2.w_2 value) {
        r2.g_2 sequence = value.a;
        long selectionRange = value.b;
        return sequence.subSequence(n0.f(selectionRange), n0.e(selectionRange));
    }

    public static final r2.g_2 getTextAfter(w2.w_2 value, int chars) {
        r2.g_2 sequence = value.a;
        long selectionRange = value.b;
        // The end is clamped to the text length: selection end 8, length 10 and chars 5 give the
        // range 8..10.
        return sequence.subSequence(n0.e(selectionRange), Math.min(n0.e(selectionRange) + chars, value.a.e.length()));
    }

    public static final r2.g_2 getTextBefore(w2.w_2 value, int chars) {
        r2.g_2 sequence = value.a;
        long selectionRange = value.b;
        // The start is clamped at 0: selection start 2 and chars 5 give the range 0..2.
        return sequence.subSequence(Math.max(0, n0.f(selectionRange) - chars), n0.f(selectionRange));
    }

    public static FileFormat detectFileFormat(String path) {
        k_2.e(path, "path");
        // Locale.ROOT keeps lowercasing independent of the device locale, so "PATCH" matches under
        // any language setting. Unknown extensions give null.
        String extension = j_2.x0(path, '.', "").toLowerCase(Locale.ROOT);
        k_2.d(extension, "toLowerCase(...)");
        switch (extension) {
            case "diff":
            case "patch":
                return FileFormat.DIFF;
            case "csv":
                return FileFormat.CSV;
            case "tsv":
                return FileFormat.TSV;
            case "svg":
                return FileFormat.SVG;
            default:
                return null;
        }
    }

    @Override
    public int a(int i) {
        return previousBoundary(i);
    }

    @Override
    public int b(int i) {
        return nextBoundary(i);
    }

    /**
     * Returns the next boundary only if another boundary follows it, and -1 otherwise.
     */
    @Override
    public int e(int i) {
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
     * Returns the previous boundary only if another boundary precedes it, and -1 otherwise.
     */
    @Override
    public int f(int i) {
        int previous = previousBoundary(i);
        if (previous == -1) {
            return -1;
        }
        if (previousBoundary(previous) == -1) {
            return -1;
        }
        return previous;
    }

    public abstract int previousBoundary(int offset);

    public abstract void setTrackChanges(boolean z);

    public abstract void setAllowCrossing(boolean z);

    public abstract int nextBoundary(int offset);

    /**
     * Throws the given throwable without wrapping; the generic cast lets checked exceptions pass
     * undeclared. It never returns, so callers write "throw rethrowUnchecked(t)" to end the flow.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
