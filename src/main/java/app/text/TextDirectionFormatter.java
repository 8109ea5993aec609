/*
 * Wraps text with Unicode direction marks and embedding controls so it displays correctly inside a
 * left-to-right or right-to-left context. unicodeWrap asks a heuristic for the text's own
 * direction. It then uses getEntryDirection and getExitDirection, which scan the characters' bidi
 * classes forward and backward, to decide whether a mark belongs before and after the text. Both
 * scanners return -1 for left-to-right, 1 for right-to-left and 0 when they find no answer.
 */
package app.text;

import android.text.SpannableStringBuilder;

public final class TextDirectionFormatter
{

    public static final TextDirectionFormatter rtlInstance;
    /**
     * Direction of the surrounding context; unicodeWrap compares it with the text's own direction.
     */
    public final boolean isRtl;
    public static final TextDirectionFormatter ltrInstance;
    public static final String lrmString;
    public static final String rlmString;
    /**
     * Bit 2 turns on the leading mark in unicodeWrap; both shared instances use flags 2.
     */
    public final int flags;
    public final AbstractDirectionHeuristic heuristic;

    static
    {
        final FixedDirectionHeuristic heuristic = DirectionHeuristics.firstStrongLtr;
        // U+200E is the Unicode left-to-right mark (LRM) and U+200F the right-to-left mark (RLM).
        lrmString   = Character.toString('\u200e');
        rlmString   = Character.toString('\u200f');
        ltrInstance = new TextDirectionFormatter(false, 2, heuristic);
        rtlInstance = new TextDirectionFormatter(true, 2, heuristic);
    }

    public TextDirectionFormatter(boolean isRtl, int flags, AbstractDirectionHeuristic heuristic)
    {
        this.isRtl     = isRtl;
        this.flags     = flags;
        this.heuristic = heuristic;
    }

    /**
     * Scans forward and tracks embedding depth in it. A strong character at depth 0 answers at
     * once, while embedding controls change the depth and record their direction in dirCand. The
     * scan stops at the first character at non-zero depth that is neither boundary neutral nor an
     * embedding control, and initCand then holds that depth.
     */
    public static int getEntryDirection(CharSequence str)
    {
        DelayedWorkItem item;
        item = new DelayedWorkItem(str);
        item.index = 0;
        byte dc;
        int  dirCand;
        int  it;
        int  initCand;

        dirCand  = 0;
        it       = 0;
        initCand = 0;
        while (item.index < item.length && initCand == 0)
        {
            CharSequence tmpStr;
            tmpStr        = item.text;
            item.lastChar = tmpStr.charAt(item.index);
            // A surrogate pair is read as one code point, so supplementary characters get their
            // real directionality and the index advances past both chars.
            if (Character.isHighSurrogate(item.lastChar))
            {
                int codePoint;
                codePoint  = Character.codePointAt(tmpStr, item.index);
                item.index = (Character.charCount(codePoint) + item.index);
                dc         = Character.getDirectionality(codePoint);
            }
            else
            {
                item.index++;
                char ch = item.lastChar;
                // characters below U+0700 are looked up in the precomputed table
                if (ch < '\u0700')
                {
                    dc = DelayedWorkItem.DIR_TYPE_CACHE[ch];
                }
                else
                {
                    dc = Character.getDirectionality(ch);
                }
            }

            // Codes follow Character.getDirectionality: 0 left-to-right, 1 and 2 right-to-left, 9
            // boundary neutral (skipped), 14 and 15 LRE and LRO, 16 and 17 RLE and RLO, and 18
            // PDF.
            switch (dc)
            {
                case 0:
                    if (it == 0)
                    {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (it == 0)
                    {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    ++it;
                    dirCand = -1;
                    continue;
                case 16:
                case 17:
                    ++it;
                    dirCand = 1;
                    continue;
                case 18:
                    --it;
                    dirCand = 0;
                    continue;
                default:
                    break;
            }

            initCand = it;
        }
        // The text ended without any character found inside an embedding, or was empty, so the
        // direction is unknown.
        if (initCand == 0)
        {
            return 0;
        }

        // dirCand holds the direction of the last embedding control seen, or 0 if a PDF came last.
        // Example: RLE followed by a Latin letter sets it to 1 and dirCand to 1, so the method
        // returns 1.
        if (dirCand != 0)
        {
            return dirCand;
        }

        // walk back to find the embedding that opened the first strong character's level
        while (item.index > 0)
        {
            byte type = item.dirTypeBackward();
            // Only an opening control at the same depth as the character that stopped the scan
            // decides the result. Each opening control passed moves down a level through the it--
            // below, and each PDF passed backward adds a level back.
            switch (type)
            {
                case 14:
                case 15:
                {
                    if (initCand == it)
                    {
                        return -1;
                    }
                    break;
                }
                case 16:
                case 17:
                {
                    if (initCand == it)
                    {
                        return 1;
                    }
                    break;
                }
                case 18:
                {
                    it++;
                    continue;
                }
                default:
                    continue;
            }
            it--;
        }
        return 0;
    }

    /**
     * Scans backward from the end, with dc as the current embedding depth and it as the depth of
     * the first content found. A strong character at depth 0 answers at once, and an opening
     * control whose depth equals it gives that control's direction. Example: RLE, a Hebrew letter,
     * PDF reads PDF (dc 1), then the letter (it becomes 1), then RLE with it equal to dc,
     * returning 1.
     */
    public static int getExitDirection(CharSequence str)
    {
        DelayedWorkItem item = new DelayedWorkItem(str);
        item.index = item.length;
        int dc = 0;
        int it = 0;

        while (item.index > 0)
        {
            byte type = item.dirTypeBackward();
            switch (type)
            {
                case 0:
                {
                    if (dc == 0)
                    {
                        return -1;
                    }
                    if (it != 0)
                    {
                        continue;
                    }
                    break;
                }
                case 1:
                case 2:
                {
                    if (dc == 0)
                    {
                        return 1;
                    }
                    if (it != 0)
                    {
                        continue;
                    }
                    break;
                }
                case 9:
                {
                    continue;
                }
                case 16:
                case 17:
                {
                    if (it == dc)
                    {
                        return 1;
                    }
                    dc--;
                    continue;
                }
                case 14:
                case 15:
                {
                    if (it == dc)
                    {
                        return -1;
                    }
                    dc--;
                    continue;
                }
                case 18:
                {
                    dc++;
                    continue;
                }
                default:
                {
                    if (it != 0)
                    {
                        continue;
                    }
                    break;
                }
            }
            // Runs only for content that did not continue above, and sets it once to the depth
            // where that content was found.
            it = dc;

        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str, AbstractDirectionHeuristic heuristic)
    {
        // Returns null for null input before the heuristic is consulted.
        if (str == null) return null;
        boolean isRtl = heuristic.isRtlText(str.length(), str);
        SpannableStringBuilder result = new SpannableStringBuilder();

        final boolean bit_rtl;
        final boolean bit_ltr;

        bit_rtl = ((this.flags & 2) != 0);
        String rlmm = rlmString;

        final String lrmm  = lrmString;

        bit_ltr = this.isRtl;

        if (bit_rtl)
        {
            // rtl and ltr carry no resolver, so sChecker always equals isRtl here.
            boolean sChecker = (isRtl ? DirectionHeuristics.rtl : DirectionHeuristics.ltr).isRtlText(str.length(), str);
            String ltrEntryWrapper;

            // A left-to-right context gets an LRM before text that is right-to-left or starts
            // right-to-left. A right-to-left context gets an RLM before text that is left-to-right
            // or starts left-to-right. Otherwise nothing is added.
            if (!bit_ltr && (sChecker || getEntryDirection(str) == 1))
            {
                ltrEntryWrapper = lrmm;
            }
            else if (bit_ltr && (!sChecker || getEntryDirection(str) == -1))
            {
                ltrEntryWrapper = rlmm;
            }
            else
            {
                ltrEntryWrapper = "";
            }

            result.append(ltrEntryWrapper);
        }

        // Text whose direction differs from the context is enclosed in LRE (U+202A), or RLE
        // (U+202B) for right-to-left text, and closed with PDF (U+202C).
        if (bit_ltr != isRtl)
        {
            char initialPunctuation = '\u202a';

            if (isRtl)
            {
                initialPunctuation = '\u202b';
            }

            result.append((CharSequence) String.valueOf(initialPunctuation));
            result.append(str);
            result.append('\u202c');
        }
        else
        {
            result.append(str);
        }

        boolean b = (isRtl ? DirectionHeuristics.rtl : DirectionHeuristics.ltr).isRtlText(str.length(), str);

        // The trailing mark is added whatever flag bit 2 says. A left-to-right context gets an LRM
        // after right-to-left text or text ending right-to-left. A right-to-left context keeps the
        // RLM after left-to-right text or text ending left-to-right. Otherwise nothing is added.
        if (!bit_ltr && (b || getExitDirection(str) == 1))
        {
            rlmm = lrmm;
        }
        else if (!bit_ltr || b && getExitDirection(str) != -1)
        {
            rlmm = "";
        }

        // Example: ltrInstance wrapping text with DirectionHeuristics.rtl gets isRtl true, so the
        // result is LRM, RLE, the text, PDF, LRM.
        result.append((CharSequence) rlmm);

        return result;
    }


}
