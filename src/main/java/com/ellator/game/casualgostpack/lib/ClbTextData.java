/*
 * Measures and draws game text on Android through the shared Graph.paint, using seven typeface
 * slots that are all loaded from one asset font. Text can carry two-character "$" color codes,
 * which the draw methods switch on and the width methods subtract out. For wrapped text,
 * StringParser writes line-end offsets into a per-group row of parsingTxt, Paging splits those
 * lines into pages, and DrawCurPageText draws the current page one line at a time through
 * DrawString. Every piece of state is static and indexed by curTextIndex, so callers select a
 * group with SetTextIndex and a font with SetFont before they wrap or draw. initialize must run
 * first, because it allocates parsingTxt and fills the cached size tables.
 */
package com.ellator.game.casualgostpack.lib;

import android.graphics.Typeface;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;

public class ClbTextData {

	/**
	 * Capacity of each parsingTxt row, which holds the line-end offsets for one text group.
	 */
	public static int LINE_MAXNUM = 200;
	/**
	 * Number of independent text groups; each array below has one slot per group, selected by
	 * curTextIndex.
	 */
	public static int TXT_GROUP_MAX = 5;

	/**
	 * Scratch string that DrawMultiLineString overwrites for every segment it draws.
	 */
	public static String tempstr;
	public static int useFontIndex;
	/**
	 * The four tables below are indexed by font slot and filled by initialize; sysSymbolWidth is
	 * the width of "$", which the width methods use to subtract color codes.
	 */
	public static Typeface[] sysFont = new Typeface[7];
	public static int[] sysFontHeight = new int[7];
	public static int[] sysFontWidth = new int[7];
	public static int[] sysSymbolWidth = new int[7];

	public static int curTextIndex;
	public static short[] curTextLine = new short[TXT_GROUP_MAX];
	public static short[] curCharPos = new short[TXT_GROUP_MAX];

	public static String pText[] = new String[TXT_GROUP_MAX];

	/**
	 * Holds the StringParser result, which is the line count plus one; Paging subtracts one before
	 * dividing.
	 */
	public static int[] parsingTxtTotalLine = new int[TXT_GROUP_MAX];
	/**
	 * Byte-sized page counters, so values above 127 wrap.
	 */
	public static byte[] onePageLineNum = new byte[TXT_GROUP_MAX];
	public static byte[] curPage = new byte[TXT_GROUP_MAX];
	public static byte[] totalPage = new byte[TXT_GROUP_MAX];

	/**
	 * Pen position just after the last segment drawn in each group, so callers can place content
	 * after the text.
	 */
	public static int[] lastTextPos_x = new int[TXT_GROUP_MAX];
	public static int[] lastTextPos_y = new int[TXT_GROUP_MAX];

	/**
	 * parsingTxt[g][k] is the offset where line k ends, and entry 0 stays 0, so line k covers
	 * [parsingTxt[g][k-1], parsingTxt[g][k]). The paging code reads line i of a page as the span
	 * from entry i to entry i+1.
	 */
	public static short[][] parsingTxt;
	/**
	 * Number of lines begun by the most recent DrawMultiLineString call.
	 */
	public static byte drawMultyLineCnt;

	/**
	 * While bOutline is set, every segment goes through Applet.DrawOutlineString; a tColor of 0
	 * means the current Graph.copyColor is used instead.
	 */
	public static Boolean bOutline = false;
	public static long tColor;
	public static long oColor;
	public static int outlineSize;

	/**
	 * Shared buffer, cleared with setLength(0) before each segment is built.
	 */
	public static StringBuilder builder = new StringBuilder();

	public static String fontName = "fonts/daum_semi_bold.ttf";


	/**
	 * Fields are static, so constructing an instance simply re-runs the shared initialization.
	 */
	public ClbTextData() {
		initialize();
	}

	/**
	 * Loads every slot from fontName, then selects each font in turn so paint reports its metrics;
	 * height is descent minus a negative ascent. Ends with slot 3 selected and group 0 active, and
	 * always returns true.
	 */
	public static boolean initialize() {
		sysFont[0] = SetFontInfo(0, fontName);
		sysFont[1] = SetFontInfo(1, fontName);
		sysFont[3] = SetFontInfo(3, fontName);
		sysFont[4] = SetFontInfo(4, fontName);
		sysFont[5] = SetFontInfo(5, fontName);
		sysFont[6] = SetFontInfo(6, fontName);
		sysFont[2] = SetFontInfo(2, fontName);

		for (int i = 0; i < 7; i++) {
			SetFont(i);
			sysFontWidth[i] = (int) Graph.paint.measureText("가");
			sysSymbolWidth[i] = (int) Graph.paint.measureText("$");
			sysFontHeight[i] = (int) (-Graph.paint.ascent() + Graph.paint
					.descent());
		}
		// Slot 3 is the default that DrawDirectWraping and the three-argument GetStringLineCnt
		// restore afterwards.
		SetFont(3);

		parsingTxt = new short[TXT_GROUP_MAX][];
		for (int i = 0; i < TXT_GROUP_MAX; i++) {
			parsingTxt[i] = new short[LINE_MAXNUM];
		}
		curTextIndex = 0;
		return true;
	}

	/**
	 * Sets both typeface and size; later width corrections read the cached tables through
	 * useFontIndex.
	 */
	public static void SetFont(int i) {
		useFontIndex = i;
		Graph.paint.setTypeface(sysFont[i]);
		Graph.paint.setTextSize(cons.SYSFONT_SIZE_HEIGHT[i]);
	}
	public static void SetFontStyle(int fontIndex) {
	}

	/**
	 * Changes only the paint size; useFontIndex and the cached width tables still describe the
	 * last SetFont.
	 */
	public static void SetFontSize(int size) {
		Graph.paint.setTextSize(size);
	}

	/**
	 * Returns the typeface loaded from the asset path; a null path or any exception during loading
	 * leads to the system serif fallback.
	 */
	public static Typeface SetFontInfo(int fontIndex, String savedFont) {
		Typeface typeFace = null;

		if(savedFont!=null){
			try {
				typeFace = Typeface.createFromAsset(
						Applet.context.getAssets(), savedFont);
			} catch (Exception e) {
				typeFace = null;
			}
		}

		if (typeFace == null) {
			// fallback: font indices from 3 up use the bold system serif
			boolean isBold = false;
			if (fontIndex >= 3) {
				isBold = true;
			}
			typeFace = Typeface.create(Typeface.SERIF, (isBold ? Typeface.BOLD : Typeface.NORMAL));

		}
		return typeFace;
	}

	public static void SetString(String pTxt, int ntxtIndex) {
		pText[ntxtIndex] = pTxt;
	}

	public static void SetTextIndex(int ntxtIndex) {
		curTextIndex = ntxtIndex;
	}

	public static int GetStringWidth(String pTxt) {
		// A range of -1 measures from the start index to the end of the string.
		return GetStringWidth_Range(pTxt, 0, -1);
	}

	/**
	 * Start and range must stay within the string, or substring throws. Paint measures the text,
	 * then the loop subtracts two "$" widths for each '$' or '%' and skips the following
	 * character, and one "$" width for each '\n'. Example: with a "$" width of 8, "$rAB" loses 16
	 * from its measured width.
	 */
	public static int GetStringWidth_Range(String pTxt, int nStartIndex, int nRange) {
		if (pTxt == null || pTxt.length() == 0)
			return 0;

		if (nRange == -1) {
			if (nStartIndex > 0) {
				pTxt = pTxt.substring(nStartIndex, pTxt.length());
			}
		} else {
			pTxt = pTxt.substring(nStartIndex, nStartIndex + nRange);
		}
		char[] chars = pTxt.toCharArray();
		int len = chars.length;

		int strWidth = (int) Graph.paint.measureText(pTxt);
		for (int i = 0; i < len; i++) {
			if (chars[i] == '$' || chars[i] == '%') {
				strWidth -= (sysSymbolWidth[useFontIndex] << 1);
				i++;
			} else if (chars[i] == '\n') {
				strWidth -= sysSymbolWidth[useFontIndex];
			}
		}
		return strWidth;
	}

	/**
	 * Raw paint width with no code correction; it is used on segments that already exclude their
	 * color codes.
	 */
	public static int GetStringWidthFont(String str) {
		if (str == null || str.length() < 1)
			return 0;
		return (int) Graph.paint.measureText(str);
	}

	

	/**
	 * Remains in effect for every later draw until EndOutlineText.
	 */
	public static void BeginOutlineText(long color, long outlineColor, int pixel){
		bOutline = true;
		tColor = color;
		oColor = outlineColor;
		outlineSize = pixel;
	}

	public static void EndOutlineText(){
		bOutline = false;
	}




	/**
	 * Anchors and draws the whole string as is, with no color-code parsing.
	 */
	public static void DrawString_Simple(String pTxt, int x, int y, int nPosX,
			int nPosY) {
		MoveAnchor(pTxt, x, y, nPosX, nPosY, 0, -1);
		Graph.DRAWSTRING(cons.wrapInt_x, cons.wrapInt_y, 0, 1, pTxt);
	}

	/**
	 * The color stays set on Graph after this returns.
	 */
	public static void DrawString_Simple(String pTxt, int x, int y, int nPosX,
			int nPosY, long color) {
		Graph.SetColor(color);
		DrawString_Simple(pTxt, x, y, nPosX, nPosY);
	}

	/**
	 * Draws pTxt[nStartIndex, nStartIndex+nRange) on one line, changing color at each "$" code.
	 * Returns the adjusted range length, 0 when there is nothing to draw, or -1 when
	 * nLimitStrCount characters were reached first.
	 */
	public static int DrawString(String pTxt, int x, int y, int nPosX,
			int nPosY, int nStartIndex, int nRange, int nLimitStrCount) {
		if(pTxt == null)
			return 0;
		if(nRange == 0)
			return 0;
		if(nStartIndex >= pTxt.length()){
			return 0;
		}
		// Drops one leading space and then one leading newline or escaped "\n"; each drop also
		// shrinks nRange. A range of -1 becomes -2 here and is then reset to the rest of the
		// string below.
		if(pTxt.charAt(nStartIndex)==' '){
			nStartIndex++;
			nRange--;
		}
		if(pTxt.charAt(nStartIndex)=='\n'){
			nStartIndex++;
			nRange--;
		}
		else if(pTxt.charAt(nStartIndex)=='\\' && pTxt.charAt(nStartIndex+1)=='n'){
			nStartIndex +=2;
			nRange -= 2;
		}
		if (nRange < 0)
			nRange = pTxt.length() - nStartIndex;

		int nEndIndex = nStartIndex + nRange;
		// A trailing newline is left out of the range, so anchoring does not count it.
		if(nEndIndex>0){
			if(pTxt.charAt(nEndIndex-1)=='\n'){
				nRange--;
			}
		}
		// MoveAnchor returns its result in cons.wrapInt_x/y, which are read immediately.
		MoveAnchor(pTxt, x, y, nPosX, nPosY, nStartIndex, nRange);

		int tx = cons.wrapInt_x;
		int ty = cons.wrapInt_y;
		char[] chars = pTxt.toCharArray();
		nEndIndex = nRange + nStartIndex;
		String segment = null;
		int count = nStartIndex;
		int startIndex = nStartIndex;
		// lineCount counts newline characters passed since the segment start, and that many
		// characters are dropped from the end of the flushed segment.
		int lineCount = 0;

		// The scan also stops at a NUL character.
		while (startIndex < nEndIndex && chars[startIndex] != '\0') {
			if (pTxt.charAt(startIndex) == '$' && (startIndex + 1) < nEndIndex
					&& (pTxt.charAt(startIndex + 1) == 'a'
							|| pTxt.charAt(startIndex + 1) == 'b'
							|| pTxt.charAt(startIndex + 1) == 'g'
							|| pTxt.charAt(startIndex + 1) == 'k'
							|| pTxt.charAt(startIndex + 1) == 'w'
							|| pTxt.charAt(startIndex + 1) == 'y'
							|| pTxt.charAt(startIndex + 1) == 'o'
							|| pTxt.charAt(startIndex + 1) == 'p'
							|| pTxt.charAt(startIndex + 1) == 'r' || pTxt
							.charAt(startIndex + 1) == 's')) {
				
				// Flushes the pending text in the current color, then advances x by its raw width
				// before the color changes.
				segment = new String(chars, count, startIndex - count - lineCount);
				if(!bOutline)
					Graph.DRAWSTRING(tx, ty, 0, 0, segment);
				else{
					Applet.DrawOutlineString(tx, ty, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, segment, outlineSize);
				}
				tx += GetStringWidthFont(segment);

				// Each code letter sets a fixed opaque ARGB color, which stays in effect for the
				// rest of the text and after the call returns.
				switch (pTxt.charAt(startIndex + 1)) {
				case 'y':
					Graph.SetColor(0xffffff00);
					break;
				case 'r':
					Graph.SetColor(0xffff0000);
					break;
				case 'g':
					Graph.SetColor(0xff00ff00);
					break;
				case 'k':
					Graph.SetColor(0xff000000);
					break;
				case 's':
					Graph.SetColor(0xff3dfdff);
					break;
				case 'a':
					Graph.SetColor(0xff888888);
					break;
				case 'b':
					Graph.SetColor(0xff0000ff);
					break;
				case 'o':
					Graph.SetColor(0xffff6600);
					break;
				case 'w':
					Graph.SetColor(0xffffffff);
					break;
				case 'p':
					Graph.SetColor(0xffffc0ad);
					break;

				}
				// Both code characters are skipped, and the next segment starts after them.
				startIndex += 2;
				count = startIndex;
				lineCount = 0;
				continue;
			} else if (pTxt.charAt(startIndex) == '\n') {
				startIndex++;
				lineCount++;
			}
			else if(pTxt.charAt(startIndex)=='\\' && pTxt.charAt(startIndex+1)=='n'){
				startIndex+=2;
				lineCount = lineCount + 2;
			}
			else {
				startIndex++;
			}

			// The limit counts source characters from nStartIndex, codes included; the partial
			// segment is drawn and -1 tells the caller the cut happened.
			if (nLimitStrCount > 0 && startIndex - nStartIndex >= nLimitStrCount) {
				segment = new String(chars, count, startIndex - count);
				if(!bOutline)
					Graph.DRAWSTRING(tx, ty, 0, 0, segment);
				else
					Applet.DrawOutlineString(tx, ty, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, segment, outlineSize);
				lastTextPos_x[curTextIndex] = tx;
				lastTextPos_y[curTextIndex] = ty;
				lastTextPos_x[curTextIndex] += GetStringWidth(segment);
				return -1;
			}
		}

		segment = new String(chars, count, startIndex - count - lineCount);
		if(!bOutline)
			Graph.DRAWSTRING(tx, ty, 0, 0, segment);
		else
			Applet.DrawOutlineString(tx, ty, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, segment, outlineSize);
		lastTextPos_x[curTextIndex] = tx;
		lastTextPos_y[curTextIndex] = ty;
		lastTextPos_x[curTextIndex] += GetStringWidth(segment);

		// Example: start 0 and range 10 with a '\n' at index 9 gives range 9, so 9 is returned.
		return nEndIndex - nStartIndex;
	}

	/**
	 * Turns the vertical anchor into a baseline by adding half the cached font height (nPosY 1) or
	 * the full height (nPosY 0), then delegates.
	 */
	public static int DrawMultiLineString(String pTxt, int x, int y,
			int nPosX, int nPosY, int nLimitW, int nLimitLine,
			int nStartIndex, int nRange, int nLineSpace, int nLimitStrCount) {
		if(nPosY == 1) {
			y += (sysFontHeight[useFontIndex]>>1);
		} else if (nPosY == 0) {
			y += sysFontHeight[useFontIndex];
		}
		return DrawMultiLineString(pTxt, x, y, nLimitW, nLimitLine, nStartIndex, nRange, nLineSpace, nLimitStrCount);
	}
	
	/**
	 * Wraps by characters against nLimitW, an absolute right edge compared with posX plus width,
	 * and honors '\n' and color codes. nLimitLine counts down once per break and stops at 0; a
	 * value of 0 or less is never matched, so only the clip limit applies. Returns the characters
	 * consumed from nStartIndex, or -1 for null text or a range of 0.
	 */
	public static int DrawMultiLineString(String pTxt, int x, int y,
			int nLimitW, int nLimitLine, int nStartIndex, int nRange,
			int nLineSpace, int nLimitStrCount) {

		if (pTxt == null)
			return -1;
		if (nRange == 0)
			return -1;

		drawMultyLineCnt = 1;
		// Example: a font height of 20 gives a default spacing of 24.
		if (nLineSpace <= 0)
			nLineSpace = (int) (sysFontHeight[useFontIndex] * 1.2);

		int nEndIndex;
		if (nRange == -1)
			nEndIndex = pTxt.length();
		else
			nEndIndex = nStartIndex + nRange;
		int count;
		int startIndex;
		int posX;
		int posY;
		int line;
		int tx;

		tx = x;
		count = nStartIndex;
		startIndex = nStartIndex;
		posX = x;
		posY = y;
		line = nLimitLine;

		ClbTextData.builder.setLength(0);

		char[] chars = pTxt.toCharArray();
		// Number of characters that should fit when each is as wide as "가", minus 3; only past
		// this count is the pending text measured. Example: (300-60)/20-3 = 9.
		int enableLength = (nLimitW - tx)/ sysFontWidth[useFontIndex] - 3;

		while (startIndex < nEndIndex && chars[startIndex] != '\0') {
			if (pTxt.charAt(startIndex) == '$' && (startIndex + 1) < nEndIndex) {
				if (pTxt.charAt(startIndex + 1) == 'a'
						|| pTxt.charAt(startIndex + 1) == 'b'
						|| pTxt.charAt(startIndex + 1) == 'g'
						|| pTxt.charAt(startIndex + 1) == 'k'
						|| pTxt.charAt(startIndex + 1) == 'w'
						|| pTxt.charAt(startIndex + 1) == 'y'
						|| pTxt.charAt(startIndex + 1) == 'o'
						|| pTxt.charAt(startIndex + 1) == 'p'
						|| pTxt.charAt(startIndex + 1) == 'r' || pTxt
						.charAt(startIndex + 1) == 's') {

					ClbTextData.builder.setLength(0);
					ClbTextData.builder.append(chars, count, startIndex - count);
					ClbTextData.tempstr = ClbTextData.builder.toString();

					// Lines more than 50 pixels above the clip top are not drawn, but they still
					// advance the layout.
					if (posY > Graph.gClip_y - 50) {
						if(!bOutline)
							Graph.DRAWSTRING(posX, posY, 0, 0, tempstr);
						else
							Applet.DrawOutlineString(posX, posY, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, tempstr, outlineSize);
					}

					posX += GetStringWidthFont(tempstr);

					switch (pTxt.charAt(startIndex + 1)) {
					case 'y':
						Graph.SetColor(0xffffff00);
						break;
					case 'r':
						Graph.SetColor(0xffff0000);
						break;
					case 'g':
						Graph.SetColor(0xff00ff00);
						break;
					case 'k':
						Graph.SetColor(0xff000000);
						break;
					case 's':
						Graph.SetColor(0xff3dfdff);
						break;
					case 'a':
						Graph.SetColor(0xff888888);
						break;
					case 'b':
						Graph.SetColor(0xff0000ff);
						break;
					case 'o':
						Graph.SetColor(0xffff6600);
						break;
					case 'w':
						Graph.SetColor(0xffffffff);
						break;
					case 'p':
						Graph.SetColor(0xffffc0ad);
						break;

					}

					startIndex += 2;
					count = startIndex;
					continue;
				}
				// A '$' that is not followed by a code letter is treated as ordinary text.
				startIndex++;
			} else if (pTxt.charAt(startIndex) == '\n') {

				// A hard newline flushes the pending text, records the end position, and moves to
				// the next line at the left x.
				ClbTextData.builder.setLength(0);
				ClbTextData.builder.append(chars, count, startIndex - count);
				ClbTextData.tempstr = ClbTextData.builder.toString();

				if (posY > Graph.gClip_y - 50) {
					if(!bOutline)
						Graph.DRAWSTRING(posX, posY, 0, 0, tempstr);
					else
						Applet.DrawOutlineString(posX, posY, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, tempstr, outlineSize);
				}

				lastTextPos_x[curTextIndex] = posX;
				lastTextPos_y[curTextIndex] = posY;

				if (tempstr != null) {
					lastTextPos_x[curTextIndex] += GetStringWidth(tempstr);
				}

				posY += nLineSpace;
				line--;

				startIndex++;
				count = startIndex;
				drawMultyLineCnt++;
				posX = x;

				// Stops once the line budget reaches 0 or the next line would fall below gClip_ey
				// minus one spacing.
				if (line == 0 || posY > Graph.gClip_ey - nLineSpace) {
					break;
				}
				continue;
			}

			else if (startIndex == count && pTxt.charAt(startIndex) == ' ') {
				startIndex++;
				count = startIndex;
				continue;
			}
			
			else if ((startIndex - count) > enableLength) {
				ClbTextData.builder.setLength(0);
				ClbTextData.builder.append(chars, count, startIndex - count);
				ClbTextData.tempstr = ClbTextData.builder.toString();
				int tmpWidth = GetStringWidthFont(ClbTextData.tempstr);
				// The line breaks before the character that overflowed, which then starts the
				// next line.
				if (posX + tmpWidth > nLimitW) {
					// With a single pending character nothing is stepped back, so an overlong
					// glyph is still drawn and the loop always makes progress.
					if (startIndex - count > 1) {
						startIndex--;
						ClbTextData.tempstr = ClbTextData.builder.substring(0, startIndex - count);
					}
					if (posY > Graph.gClip_y - 50) {
						if(!bOutline)
							Graph.DRAWSTRING(posX, posY, 0, 0, tempstr);
						else
							Applet.DrawOutlineString(posX, posY, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, tempstr, outlineSize);
					}

					lastTextPos_x[curTextIndex] = posX;
					lastTextPos_y[curTextIndex] = posY;

					if (tempstr != null) {
						lastTextPos_x[curTextIndex] += GetStringWidth(tempstr);
					}

					posY += nLineSpace;
					line--;

					count = startIndex;
					drawMultyLineCnt++;
					posX = x;

					if (line == 0 || posY > Graph.gClip_ey - nLineSpace) {
						break;
					} else {
						continue;
					}

				} else {
					startIndex++;
				}
			} else {
				startIndex++;
			}

			// This limit is compared with the absolute index into pTxt, not with a count from
			// nStartIndex.
			if (nLimitStrCount > 0 && startIndex >= nLimitStrCount) {
				break;
			}
		}

		// Flushes whatever is left after the loop ends.
		if (startIndex > count) {
			ClbTextData.builder.setLength(0);
			ClbTextData.builder.append(chars, count, startIndex - count);
			ClbTextData.tempstr = ClbTextData.builder.toString();

			if (posY > Graph.gClip_y - 50) {
				if(!bOutline)
					Graph.DRAWSTRING(posX, posY, 0, 0, tempstr);
				else
					Applet.DrawOutlineString(posX, posY, 0, 0, tColor == 0? Graph.copyColor:tColor, oColor, tempstr, outlineSize);
			}

			lastTextPos_x[curTextIndex] = posX;
			lastTextPos_y[curTextIndex] = posY;

			if (tempstr != null) {
				lastTextPos_x[curTextIndex] += GetStringWidth(tempstr);
			}
		}

		// The result can fall short of the range when the line or clip limit stopped drawing, so
		// the caller can resume at nStartIndex plus this value.
		return startIndex - nStartIndex;
	}

	/**
	 * Line i of page p spans parsingTxt entries p*onePageLineNum+i to +i+1; spans that are empty
	 * or negative are skipped, but y still advances. A negative nLimtStrCount draws every line.
	 * Otherwise page 0 spends the budget line by line, and later pages compare it with absolute
	 * offsets.
	 */
	public static void DrawCurPageText(int x, int y, int nPosX, int nPosY,
			int nLineSpace, int nLimtStrCount) {
		// Spacing of 0 or less falls back to 1.2 times the font height.
		if (nLineSpace <= 0 && nLineSpace <= 0)
			nLineSpace = (int) (sysFontHeight[useFontIndex] * 1.2);

		if (nLimtStrCount < 0) {
			for (int i = 0; i < onePageLineNum[curTextIndex]; i++) {
				if (parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
						* curPage[curTextIndex] + i + 1]
						- parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
								* curPage[curTextIndex] + i] > 0) {
					DrawString(pText[curTextIndex], x, y, nPosX, nPosY,
							parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
									* curPage[curTextIndex] + i],
							parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
									* curPage[curTextIndex] + i + 1]
									- parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
											* curPage[curTextIndex] + i], -1);
				}
				y += nLineSpace;
			}

		} else {
			for (int i = 0; i < onePageLineNum[curTextIndex]; i++) {

				// Zeroed entries past the last line fail this test, so those slots draw nothing.
				if (parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
						* curPage[curTextIndex] + i + 1] > 0) {

					if (curPage[curTextIndex] == 0) {
						if (parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
								* curPage[curTextIndex] + i + 1]
								- parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
										* curPage[curTextIndex] + i] > 0) {
							int n = DrawString(
									pText[curTextIndex],
									x,
									y,
									nPosX,
									nPosY,
									parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
											* curPage[curTextIndex] + i],
									parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
											* curPage[curTextIndex] + i + 1]
											- parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
													* curPage[curTextIndex] + i],
									nLimtStrCount);
							// Example: with a budget of 15 and lines of 10 and 12 characters, the
							// first returns 10 and leaves 5, and the second is cut and returns -1,
							// which ends the loop.
							if (n > 0)
								nLimtStrCount -= n;
							else
								break;
						}
					} else {
						// On later pages the budget acts as an absolute character offset; lines
						// starting at or beyond it end the loop.
						int nLimit = nLimtStrCount - parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
								* curPage[curTextIndex] + i];
						if (nLimit <= 0)
							break;
						if (parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
								* curPage[curTextIndex] + i + 1]
								- parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
										* curPage[curTextIndex] + i] > 0) {
							int n = DrawString(
									pText[curTextIndex],
									x,
									y,
									nPosX,
									nPosY,
									parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
											* curPage[curTextIndex] + i],
									parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
											* curPage[curTextIndex] + i + 1]
											- parsingTxt[curTextIndex][onePageLineNum[curTextIndex]
													* curPage[curTextIndex] + i],
									nLimit);
							if (n <= 0)
								break;
						}
					}
				}
				y += nLineSpace;
			}
		}

	}

	/**
	 * Sets color, group and font, wraps and paginates into nTextIndex, raises y by the number of
	 * non-empty lines on page 0, draws, then restores font 3 and group 0. Example: 3 lines at
	 * spacing 24 move y up 24 for nPosY 1 and 48 for nPosY 2.
	 */
	public static void DrawDirectWraping(String pText, int x, int y,
			int nWidth, int limit_h, int nLineSpace, int nPosX, int nPosY,
			long color, int nLangFont, int nTextIndex) {
		Graph.SetColor(color);
		SetTextIndex(nTextIndex);
		SetFont(nLangFont);
		WordWrapingPage(pText, nWidth, limit_h, nLineSpace, nTextIndex);
		int line = Paging_GetLine(curTextIndex);
		if (line > 1) {
			if (nPosY == 1) {
				y -= ((line - 1) * (nLineSpace / 2));
			} else if (nPosY == 2) {
				y -= ((line - 1) * nLineSpace);
			}
		}
		DrawCurPageText(x, y, nPosX, nPosY, nLineSpace, -1);
		SetFont(3);

		SetTextIndex(0);
	}

	/**
	 * Wraps with the current font, then centers on both axes. It raises pos_y using
	 * parsingTxtTotalLine minus 1; example: 3 lines give total 4, so anchor 1 moves pos_y up
	 * 3*24/2 = 36.
	 */
	public static void DrawCurPageAndWordPage(String pText, int pos_x,
			int pos_y, int nWidth, int limit_h, int nLineSpace, int anchor,
			int nTextIndex, long color) {
		SetTextIndex(nTextIndex);
		WordWrapingPage(pText, nWidth, limit_h, nLineSpace, nTextIndex);
		Graph.SetColor(color);
		if (anchor == 1) {
			pos_y -= ((parsingTxtTotalLine[nTextIndex] - 1) * nLineSpace / 2);
		} else if (anchor == 2) {
			pos_y -= ((parsingTxtTotalLine[nTextIndex] - 1) * nLineSpace);
		}
		DrawCurPageText(pos_x, pos_y, 1, 1, nLineSpace, -1);
		SetTextIndex(0);
	}

	/**
	 * Returns StringParser minus 1, the line count; as a side effect it rewrites the parsingTxt
	 * row of the current group.
	 */
	public static int GetStringLineCnt(String pText, int nWidth) {
		return StringParser(pText, nWidth) - 1;
	}

	/**
	 * Returns StringParser unchanged, so 3 lines give 4, and restores font 3 afterwards.
	 */
	public static int GetStringLineCnt(String pText, int nWidth, int nTextFont) {
		SetFont(nTextFont);
		int nLine = StringParser(pText, nWidth);
		SetFont(3);
		return nLine;
	}

	public static void WordWraping(String pText, int nWidth) {
		parsingTxtTotalLine[curTextIndex] = StringParser(pText, nWidth);
	}

	/**
	 * The text is stored in slot nTextIndex, but it is wrapped and paged into curTextIndex, so
	 * both callers set the group first.
	 */
	public static void WordWrapingPage(String pText, int nWidth, int limit_h, int nLineSpace, int nTextIndex) {
		SetString(pText, nTextIndex);
		WordWraping(pText, nWidth);
		Paging(useFontIndex, limit_h, nLineSpace);
	}

	/**
	 * Decodes up to ClbUtil.strlen bytes with cons.encodingChar; if decoding throws, the previous
	 * pText value is wrapped instead.
	 */
	public static void WordWrapingPage(byte[] bytes, int nWidth, int limit_h, int nLineSpace, int nTextIndex) {
		int length = ClbUtil.strlen(bytes);

		try {
			pText[nTextIndex] = new String(bytes, 0, length, cons.encodingChar);
		} catch (Exception e) {
		}

		WordWraping(pText[nTextIndex], nWidth);
		Paging(useFontIndex, limit_h, nLineSpace);
	}

	/**
	 * Like WordWrapingPage, except the page size is a fixed line count.
	 */
	public static void WordWrapingPage_Line(String pText, int nWidth, int line, int nTextIndex) {
		SetString(pText, nTextIndex);
		WordWraping(pText, nWidth);
		Paging_Line(useFontIndex, line);
	}

	public static void WordWrapingPage_Line(byte[] bytes, int nWidth, int line, int nTextIndex) {
		int length = ClbUtil.strlen(bytes);

		try {
			pText[nTextIndex] = new String(bytes, 0, length, cons.encodingChar);
		} catch (Exception e) {
		}

		WordWraping(pText[nTextIndex], nWidth);
		Paging_Line(useFontIndex, line);
	}

	/**
	 * Lines per page is limit_h divided by the spacing, or by the font height when spacing is 0 or
	 * less, with a minimum of 1; totalPage is the ceiling of the line count over that. Example:
	 * 100/24 = 4 per page, and 10 lines (total 11) make 3 pages.
	 */
	public static void Paging(int nLangFont, int limit_h, int nLineSpace) {
		curPage[curTextIndex] = 0;
		onePageLineNum[curTextIndex] = (byte) (limit_h / (nLineSpace <= 0 ? sysFontHeight[nLangFont]: nLineSpace));
		if (onePageLineNum[curTextIndex] <= 0)
			onePageLineNum[curTextIndex] = 1;

		totalPage[curTextIndex] = (byte) ((parsingTxtTotalLine[curTextIndex] - 1) / onePageLineNum[curTextIndex]);
		if ((parsingTxtTotalLine[curTextIndex] - 1) % onePageLineNum[curTextIndex] != 0)
			totalPage[curTextIndex]++;
	}
	public static void Paging_Line(int nLangFont, int line) {
		curPage[curTextIndex] = 0;
		onePageLineNum[curTextIndex] = (byte) (line);
		if (onePageLineNum[curTextIndex] <= 0)
			onePageLineNum[curTextIndex] = 1;

		totalPage[curTextIndex] = (byte) ((parsingTxtTotalLine[curTextIndex] - 1) / onePageLineNum[curTextIndex]);
		if ((parsingTxtTotalLine[curTextIndex] - 1) % onePageLineNum[curTextIndex] != 0)
			totalPage[curTextIndex]++;
	}

	/**
	 * The parameter is used as the group index; the method counts the non-empty lines on that
	 * group's current page.
	 */
	public static int Paging_GetLine(int nLangType) {
		int line = 0;
		for (int i = 0; i < onePageLineNum[nLangType]; i++) {
			if (parsingTxt[nLangType][onePageLineNum[nLangType] * curPage[nLangType]
					+ i + 1]
					- parsingTxt[nLangType][onePageLineNum[nLangType] * curPage[nLangType]
							+ i] > 0) {
				line++;
			}
		}
		return line;
	}

	/**
	 * Moves forward only while another page exists; otherwise the page is left unchanged and false
	 * is returned.
	 */
	public static boolean NextPage() {
		if (curPage[curTextIndex] + 1 < totalPage[curTextIndex]) {
			curPage[curTextIndex]++;
			return true;
		}
		return false;
	}

	public static boolean PrePage() {
		if (curPage[curTextIndex] - 1 >= 0) {
			curPage[curTextIndex]--;
			return true;
		}
		return false;
	}

	public static boolean isNextPage() {
		return (curPage[curTextIndex] + 1 < totalPage[curTextIndex]);
	}

	public static boolean isPrePage() {
		return (curPage[curTextIndex] - 1 >= 0);
	}

	/**
	 * NextLine and GoLine are the only shown writers of curTextLine and curCharPos.
	 */
	public static void NextLine() {
		curTextLine[curTextIndex]++;
		curCharPos[curTextIndex] = 0;
		return;
	}

	public static void GoLine(int line) {
		curTextLine[curTextIndex] = (short) line;
		curCharPos[curTextIndex] = 0;
		return;
	}

	public static int GetCurPage() {
		return curPage[curTextIndex];
	}

	public static int GetTotalPage() {
		return totalPage[curTextIndex];
	}

	public static int GetOnePageLineNum() {
		return onePageLineNum[curTextIndex];
	}

	public static int GetParsingTextTotalLine() {
		return parsingTxtTotalLine[curTextIndex];
	}

	// Returns the index of target, or of a line break flagged with
	// 0x20000000 (newline char) or 0x40000000 (escaped "\n").
	static int StringFindIndex(char[] pTxt, char target, int nStartIndex) { 
		// Returns -2 for null and -3 for a start past the end; when no target or line break is
		// found it returns length - 1, so the end of the text acts like a found space. Breaks are
		// only flagged before the last character.
		if (pTxt == null)
			return -2;
		int length = pTxt.length;

		if (length < nStartIndex) {
			return -3;
		}

		while (nStartIndex < length) {
			if (pTxt[nStartIndex] == target) {

				return nStartIndex;
			}
			else if (nStartIndex < length - 1
					&& pTxt[nStartIndex] == 0x0A) {
				return nStartIndex | 0x20000000;
			}else if (nStartIndex < length - 1
					&& pTxt[nStartIndex] == '\\' && pTxt[nStartIndex+1] == 'n') {
				return nStartIndex | 0x40000000;
			}
			nStartIndex++;
		}
		return length - 1;

	}

	/**
	 * Greedy word wrap into parsingTxt[curTextIndex]: it grows the line from prelen one
	 * space-delimited word at a time while the measured width fits nWidth, and records a break
	 * before the first word that does not fit. Newlines force breaks. Returns the line count plus
	 * 1, or -1 for null text. Only the first 100 entries are cleared.
	 */
	static int StringParser(String pText, int nWidth) {
		int find;
		int nLine = 1;

		if (pText == null)
			return -1;

		char[] chars = pText.toCharArray();
		int length = chars.length;
		int count = 0;
		int prelen = 0;
		int len;
		int curpos = 0;
		int wordCount = 0;

		for (int i = 0; i < 100; i++)
			parsingTxt[curTextIndex][i] = 0;

		while (count < length) {
			find = StringFindIndex(chars, ' ', count);
			if (find < 0)
				break;

			// Masking off the flag bits leaves the plain character index.
			len = find & 0x0FFFFFFF;

			if (len >= length)
				break;

			boolean isLastSpace = false;
			if (chars[len] == ' ') {
				isLastSpace = true;
			}

			// At a hard newline, an overwide line before it first gets a break at the last word
			// start, stepping back over a space; the newline itself is then recorded as a break.
			if (0x20000000 == (find & 0x20000000)) {
				if (count > curpos && GetStringWidth_Range(pText, curpos, len - curpos) > nWidth) {
					parsingTxt[curTextIndex][nLine] = (short) (chars[count - 1] == ' ' ? count - 1
							: count);
					nLine++;
				}

				parsingTxt[curTextIndex][nLine] = (short) (isLastSpace ? len - 1
						: len);
				nLine++;
				prelen = len + 1;
				curpos = prelen;
				find = len;
				wordCount = 0;
			} else {
				prelen = curpos;
				curpos = count;
			}

			// An escaped "\n" records a break at its backslash, so the next line starts with the
			// escape, which DrawString skips.
			if (0x40000000 == (find & 0x40000000)) {

				parsingTxt[curTextIndex][nLine] = (short) (isLastSpace ? len - 1
						: len);
				nLine++;
				curpos = len + 1;
			} else {
				// Length of the current word through find, leaving out a trailing space.
				int range = find - curpos + 1 - (isLastSpace ? 1 : 0);

				// A first word that is already at least nWidth wide gets a line of its own.
				// Example: with nWidth 100, a 130-pixel word ends its line at prelen+range.
				if (wordCount == 0 && GetStringWidth_Range(pText, prelen, range) >= nWidth) {
					parsingTxt[curTextIndex][nLine] = (short) (prelen
							+ range);
					nLine++;
					curpos = find + 1;
					count = curpos;
					continue;
				}
				// If the line plus this word fits, curpos goes back to the line start and scanning
				// continues past the space; only at the end of the text is the final break
				// recorded.
				if (GetStringWidth_Range(pText, prelen, curpos - prelen + range) <= nWidth) {
					if (find != length - 1) {
						wordCount++;
						curpos = prelen;
						count = find + 1;
						continue;
					}
					parsingTxt[curTextIndex][nLine] = (short) (isLastSpace ? find
							: find + 1);
					nLine++;
					curpos = find + 1;
				} else {
					// The word does not fit, so the line breaks at its start, stepping back over a
					// space before it.
					if (curpos != prelen) {
						if (chars[curpos - 1] == ' ') {
							isLastSpace = true;
						} else {
							isLastSpace = false;
						}
					}
					parsingTxt[curTextIndex][nLine] = (short) (isLastSpace ? curpos - 1
							: curpos);
					nLine++;
				}

			}

			count = curpos;
			wordCount = 0;
		}
		return nLine;
	}

	/**
	 * Measures the code-stripped width and shifts x by half of it (nPosX 1) or all of it (nPosX
	 * 2). It subtracts (ascent+descent)/2 or (ascent+descent) from y; with ascent -20 and descent
	 * 5, y moves down 7 or 15. The result is written to cons.wrapInt_x/y and not returned.
	 */
	static void MoveAnchor(String pTxt, int x, int y, int nPosX, int nPosY,
			int nStartIndex, int nRange) {
		if (pTxt == null)
			return;

		if (nPosX != 0) {
			if (nPosX == 1) {
				x -= (GetStringWidth_Range(pTxt, nStartIndex, nRange) >> 1);
			} else if (nPosX == 2) {
				x -= GetStringWidth_Range(pTxt, nStartIndex, nRange);
			}
		}

		if (nPosY == 1) {
			float a = Graph.paint.ascent();
			float d = Graph.paint.descent();

			y -= ((int) ((a + d) / 2));
		} else if (nPosY == 2) {
			float a = Graph.paint.ascent();
			float d = Graph.paint.descent();

			y -= (int) (a + d);
		}

		cons.wrapInt_x = x;
		cons.wrapInt_y = y;

	}

}
