package com.ellator.game.casualgostpack;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.ellator.game.casualgostpack.lib.ClbTextData;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;
import com.ellator.game.casualgostpack.lib.PixelOp;
import com.ellator.game.casualgostpack.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

    public static String tempString = "";

    /**
     * The shadow is drawn first, offset 2px, so the text covers it. A shadowColor of 0 or below
     * skips it. Font 3 is restored afterwards because other callers draw in font 3 without setting
     * it.
     */
    public static void DrawLargyShadowString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str) {
        ClbTextData.SetFont(4);

        if (shadowColor > 0) {
            Graph.SetColor(shadowColor);
            ClbTextData.DrawString(str, x + 2, y + 2, anchor_x, anchor_y, 0, -1, 0);
        }

        Graph.SetColor(textColor);
        ClbTextData.DrawString(str, x, y, anchor_x, anchor_y, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    /**
     * Same as the large version, but in font 1 with a 1px shadow offset.
     */
    public static void DrawSmallShadowString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str) {
        ClbTextData.SetFont(1);

        if (shadowColor > 0) {
            Graph.SetColor(shadowColor);
            ClbTextData.DrawString(str, x + 1, y + 1, anchor_x, anchor_y, 0, -1, 0);
        }

        Graph.SetColor(textColor);
        ClbTextData.DrawString(str, x, y, anchor_x, anchor_y, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    public static void DrawOutlineString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str, int stroke, int fontSize) {
        if (str == null) {
            return;
        }

        // Font 3 is the resting font, so the switch is skipped when it is already current. It is
        // restored only when it was changed.
        if (!(ClbTextData.useFontIndex == 3 && fontSize == 3)) {
            ClbTextData.SetFont(fontSize);
        }

        Graph.DRAWSTRING_STROKE(x, y, anchor_x, anchor_y, str, stroke + 2, textColor, shadowColor);

        if (fontSize != 3) {
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawOutlineString(int x, int y, int anchor_x, int anchor_y, long textColor, long shadowColor, String str, int stroke) {
        if (str == null) {
            return;
        }

        Graph.DRAWSTRING_STROKE(x, y, anchor_x, anchor_y, str, stroke + 2, textColor, shadowColor);
    }

    /**
     * Negative times are clamped to 0. 0x30 selects fields 4 and 5 of GetStringDatesAll.
     */
    public static void DrawMinSec(int x, int y, int anchor_x, int anchor_y, long timeval, long textColor, long shadowColor, int shadow_width, int fontSize) {
        if (timeval < 0) {
            timeval = 0;
        }
        tempString = GetStringDatesAll(timeval, 0x30, 0);

        if (shadow_width > 0) {
            DrawOutlineString(x, y, anchor_x, anchor_y, textColor, shadowColor, tempString, fontSize);
        } else {
            Graph.SetColor(textColor);
            ClbTextData.SetFont(fontSize);
            ClbTextData.DrawString_Simple(tempString, x, y, anchor_x, anchor_y);
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawYearMonthDay(long timeVal, int x, int y, int anchor_x, int anchor_y) {
        tempString = ClbUtil.GetCurrentDayTime(0, timeVal) + "년";
        tempString += ClbUtil.GetCurrentDayTime(1, timeVal) + "월";
        tempString += ClbUtil.GetCurrentDayTime(2, timeVal) + "일";
        ClbTextData.DrawString_Simple(tempString, x, y, anchor_x, anchor_y);
    }

    public static void DrawMonthDayHourMin(int month, int day, int hour, int min, int x, int y, int anchorX, int anchorY) {
        tempString = month + "월";
        tempString += day + "일 ";
        tempString += hour + "시";
        tempString += min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, anchorX, anchorY);
    }

    public static void DrawYearMonthDayHourMin(int x, int y, int anchorX, int anchorY, int year, int month, int day, int hour, int min) {
        tempString = year + "년";
        tempString += month + "월";
        tempString += day + "일 ";
        tempString += hour + "시";
        tempString += min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, anchorX, anchorY);
    }

    /**
     * Bit i of flag selects field i of ClbUtil.GetCurrentDayTime. For example, 0x30 selects fields
     * 4 and 5. With unitFlag 0 the fields are two-digit and colon-joined, e.g. "05:09". Otherwise
     * each positive field is followed by its unit word, and zero fields are left out.
     */
    public static String GetStringDatesAll(long timeVal, int flag, int unitFlag) {
        int[] time = new int[8];
        String[] unit = new String[6];

        unit[0] = LanguageGlobal.STR_SRC_WORD[14];
        unit[1] = LanguageGlobal.STR_SRC_WORD[15];
        unit[2] = LanguageGlobal.STR_SRC_WORD[16];
        unit[3] = LanguageGlobal.STR_SRC_WORD[17];
        unit[4] = LanguageGlobal.STR_SRC_WORD[18];
        unit[5] = LanguageGlobal.STR_SRC_WORD[19];
        // -1 marks a field as not selected, so the >= 0 test below skips only those.
        ClbUtil.memset(time, -1, 0, 8);

        int i;
        for (i = 0; i < 8; i++) {
            if ((flag & (1 << i)) != 0) {
                time[i] = ClbUtil.GetCurrentDayTime(i, timeVal);
            }
        }

        String returnVal = "";
        if (unitFlag == 0) {
            for (i = 0; i < 8; i++) {
                if (time[i] >= 0) {
                    if (time[i] < 10) {
                        returnVal += "0" + time[i] + ":";
                    } else {
                        returnVal += time[i] + ":";
                    }
                }
            }
            // Drops the trailing colon. If no field was selected the string is empty and
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        } else {
            // unit has six entries, so only bits 0 to 5 have a unit word.
            for (i = 0; i < 8; i++) {
                if (time[i] > 0) {
                    returnVal += time[i] + unit[i];
                }
            }
        }

        return returnVal;
    }

    public static void DrawDatesAll(long timeVal, int x, int y, int anchor_x, int anchor_y, int flag, int unitFlag) {
        ClbTextData.DrawString_Simple(GetStringDatesAll(timeVal, flag, unitFlag), x, y, anchor_x, anchor_y);
    }

    /**
     * Formats a value with a comma every three digits, e.g. -1234567 gives "-1,234,567" and 0
     * gives "0". Long.MIN_VALUE stays negative after negation, so the loop never runs and the
     * result is "0".
     */
    public static String ConvertNumberDotString(long nMoney) {
        String str = "";
        String sign = "";
        long temp = nMoney;
        int i = 0;

        if (temp != 0 && temp < 0) {
            temp *= -1;
            sign = "-";
        }

        // Digits are taken from the right, so the comma goes in front after every third one. The
        // temp > 0 test keeps a comma from leading the string, e.g. 123456 gives "123,456".
        while (temp > 0) {
            str = (temp % 10) + str;
            temp /= 10;
            i++;
            if (i % 3 == 0 && temp > 0) {
                str = "," + str;
            }
        }

        if (str.length() > 0) {
            str = sign + str;
        } else {
            str = "0";
        }

        return str;
    }

    public static String ConvertMoneyString(long money) {
        return ConvertMoneyString(money, 0);
    }

    /**
     * Type 0 gives comma groups plus STR_SRC_WORD[1]. Any other type splits into base-10000
     * groups, e.g. 123456789 gives "1억2345만6789원" and 100000000 gives "1억", since zero groups are
     * dropped. Five groups cover every long, as the long range has at most 19 digits.
     */
    public static String ConvertMoneyString(long money, int type) {
        long temp = money;
        String str = "";
        String sign = "";
        int i = 0;

        if (type == 0) {
            if (temp != 0 && temp < 0) {
                temp *= -1;
                sign = "-";
            }

            while (temp > 0) {
                str = temp % 10 + str;
                temp /= 10;
                i++;
                if (i % 3 == 0 && temp > 0) {
                    str = "," + str;
                }
            }

            if (str.length() > 0) {
                str = sign + str + LanguageGlobal.STR_SRC_WORD[1];
            } else {
                str = "0" + LanguageGlobal.STR_SRC_WORD[1];
            }
        } else {
            final int MAX_UNIT = 5;
            String[] draw_string_money = {"", "", "", "", ""};
            int[] money_temp = new int[MAX_UNIT];
            String[] money_unit = {"원", "만", "억", "조", "경"};

            for (i = 0; i < MAX_UNIT; i++) {
                if (temp == 0) {
                    break;
                }
                // For a negative value the remainders are negative, so no group passes the > 0
                // test below and the result is "0원".
                money_temp[i] = (int) (temp % 10000);
                temp /= 10000;
            }

            for (i = 0; i < MAX_UNIT; i++) {
                if (money_temp[i] > 0) {
                    draw_string_money[i] = money_temp[i] + money_unit[i];
                }
            }

            if (money_temp[4] > 0) {
                str = draw_string_money[4] + draw_string_money[3] + draw_string_money[2]
                        + draw_string_money[1] + draw_string_money[0];
            } else if (money_temp[3] > 0) {
                str = draw_string_money[3] + draw_string_money[2] + draw_string_money[1]
                        + draw_string_money[0];
            } else if (money_temp[2] > 0) {
                str = draw_string_money[2] + draw_string_money[1] + draw_string_money[0];
            } else if (money_temp[1] > 0) {
                str = draw_string_money[1] + draw_string_money[0];
            } else {
                // A filled entry is at least a digit plus a unit, e.g. "1원", so a length under 2
                // means nothing was filled.
                if (draw_string_money[0].length() < 2) {
                    str = "0원";
                } else {
                    str = draw_string_money[0];
                }
            }
        }

        return str;
    }

    /**
     * Splits money into up to five base-10000 groups, e.g. 1234567 gives [4567, 123, 0, 0, 0].
     * Types 0, 1 and 3 draw each group as number images plus a unit image. Types 2 and 4 draw it
     * as text. Returns the width drawn.
     */
    public static int DrawMoneyString(long money, int x, int y, int anchor_x, int anchor_y, int type, long color, int unit_mask, myImage img_num, myImage img_unit) {
        int i = 0;
        int stringWidth = 0;
        long tempMoney = money;
        int[] moneyTemp = new int[5];

        while (i < 5 && tempMoney != 0) {
            moneyTemp[i] = (int) (tempMoney % 10000);
            tempMoney /= 10000;
            i++;
        }

        switch (type) {
            case 0:
            case 1:
            case 3: {
                // Type 1 draws the digits 2px lower than the unit images.
                int BIT_POSITION = type == 1 ? 2 : 0;
                int[] temp_len = new int[5];
                int start_position = 0;

                if (money > 0) {
                    int widthCount = 0;
                    int label = 0;
                    while (label <= 4) {
                        // Bit n of unit_mask lets group n be shown. A group that is masked out or
                        // zero keeps temp_len 0 and is skipped when drawing.
                        if (moneyTemp[label] > 0 && ((unit_mask & (1 << label)) != 0)) {
                            temp_len[label] = (byte) ClbUtil.NumberCount(moneyTemp[label]);
                            // Each group's width is its digits, its unit image and 6px padding.
                            // The drawing loop advances by the same amount.
                            widthCount += Graph.GetNumberWidth(img_num, moneyTemp[label], 0, false)
                                    + myImage.getWidth_Image(img_unit, label) + 3 + 3;
                        }
                        label++;
                    }
                    stringWidth = widthCount;
                } else {
                    temp_len[0] = 1;
                    stringWidth = Graph.GetNumberWidth(img_num, moneyTemp[i], 0, false)
                            + myImage.getWidth_Image(img_unit, 0) + 3 + 3 + 0;
                }

                // anchor_x 1 centres and 2 right-aligns, by moving x left before drawing.
                if (anchor_x == 1) {
                    stringWidth >>= 1;
                    x -= stringWidth;
                } else if (anchor_x == 2) {
                    x -= stringWidth;
                }

                // Groups are drawn from the highest down, left to right.
                for (i = 4; i >= 0; i--) {
                    if (temp_len[i] == 0) {
                        continue;
                    }
                    int unit = 0;
                    switch (i) {
                        case 0:
                            unit = 0;
                            break;
                        case 1:
                            unit = 1;
                            break;
                        case 2:
                            unit = 2;
                            break;
                        case 3:
                            unit = 3;
                            break;
                        case 4:
                            unit = 4;
                            break;
                    }

                    Graph.DrawNum(img_num, x, y + BIT_POSITION, 0, moneyTemp[i], 0, anchor_y, 0, false);
                    int numWidth = Graph.GetNumberWidth(img_num, moneyTemp[i], 0, false);
                    Graph.DrawImage(img_unit, x + numWidth, y, unit, 0, 0, 0, anchor_y, 0, null);
                    x += numWidth + (myImage.getWidth_Image(img_unit, unit) + 3 + 3);
                    start_position += numWidth + (myImage.getWidth_Image(img_unit, unit) + 3 + 3);
                }
                stringWidth = start_position;
            }
            break;

            case 2:
            case 4: {
                String[] draw_string_money = {"", "", "", "", ""};
                String[] money_unit = {"원", "만", "억", "조", "경"};
                i = 0;
                // tempMoney is already 0 after the split above, so this loop does not run and
                // moneyTemp keeps that split.
                while (i < 5 && tempMoney != 0) {
                    moneyTemp[i] = (int) (tempMoney % 10000);
                    tempMoney /= 10000;
                    i++;
                }

                for (i = 0; i < 5; i++) {
                    if (moneyTemp[i] > 0) {
                        draw_string_money[i] = moneyTemp[i] + money_unit[i];
                    }
                }

                String str = "";
                if (moneyTemp[4] > 0) {
                    str = draw_string_money[4] + draw_string_money[3] + draw_string_money[2]
                            + draw_string_money[1] + draw_string_money[0];
                } else if (moneyTemp[3] > 0) {
                    str = draw_string_money[3] + draw_string_money[2] + draw_string_money[1]
                            + draw_string_money[0];
                } else if (moneyTemp[2] > 0) {
                    str = draw_string_money[2] + draw_string_money[1] + draw_string_money[0];
                } else if (moneyTemp[1] > 0) {
                    str = draw_string_money[1] + draw_string_money[0];
                } else {
                    if (draw_string_money[0].length() < 2) {
                        str = "0원";
                    } else {
                        str = draw_string_money[0];
                    }
                }

                Graph.SetColor(color);
                if (type == 4) {
                    ClbTextData.SetFont(4);
                } else if (type == 5) {
                    ClbTextData.SetFont(1);
                }
                ClbTextData.DrawString(str, x, y, anchor_x, anchor_y, 0, -1, 0);
                stringWidth = ClbTextData.GetStringWidth(str);
                ClbTextData.SetFont(3);
            }
            break;
        }

        return stringWidth;
    }

    //------------------------------------------------------------------------------------------------
    public static int DrawNumberDotSplit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, int dot_position)
    {
        
        return DrawNumberDotSplit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, dot_position, 100, 100, null, false);
    }
    public static int DrawNumberDotSplit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, int dot_position, int scale_x, int scale_y, final PixelOp pixelop)
    {
        
        return DrawNumberDotSplit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, dot_position, scale_x, scale_y, pixelop, false);
    }
    
    /**
     * Measures the full width first, then draws digits right to left from the right edge.
     * Separators go every three digits, and an optional sign goes in front. scale_x and scale_y
     * are percentages, where 100 means no scaling. Frames 0 to 9 of npi are digits, dot_position
     * is the separator frame, and frames 11 and 12 are the plus and minus signs. Digits are taken
     * from cons.ABS(money), and the sign is drawn only when flgPlus_minus is set and money is not
     * 0.
     */
    public static int DrawNumberDotSplit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, int dot_position, int scale_x, int scale_y, final PixelOp pixelop,boolean flgPlus_minus)
    {
    	int cut = 0;
    	long absMoney = cons.ABS(money);
    	int minus_width =(int)( Graph.GetNumberWidth(npi, 0, numSpace, false)*(scale_x/100.0f) );
    	 
    	//계산
    	if (absMoney != 0)
        {
    		cut = (int)( Graph.GetNumberWidth(npi, absMoney, numSpace, false)*(scale_x/100.0f) );

            int number_max = 0;
            while (absMoney > 0)
            {
                absMoney /= 10;
                number_max++;

                if (number_max % 3 == 0 && absMoney > 0)
                    cut+=(int)( (  myImage.getWidth_Image(npi, dot_position)+numSpace) *(scale_x/100.0f) );
            }
        }
        else
            cut += Graph.GetNumberWidth(npi, 0, 0, false) + numSpace;
    	
    	if(flgPlus_minus && money != 0)
    		cut += minus_width + numSpace;
    	
    	
    	//그리기
        int param2 = 0;
        int move_x = 0;

        // anchor_x 0 treats x as the left edge and 1 as the centre. Any other value treats it as
        // the right edge, which is where drawing starts.
        if (anchor_x == 1)
        {
            param2 = cut >> 1;
            move_x = x + param2;
        }
        else if (anchor_x == 0)
            move_x = x + cut;
        else
            move_x = x;

        int numCount = 0, draw_x = 0;
        long moneyt=cons.ABS(money);
        // do-while, so a value of 0 still draws one "0".
        do{
            int getValue = (int) (moneyt % 10);
            moneyt /= 10;
            numCount++;

            int left = (int) ((Graph.GetNumberWidth(npi, getValue, 0, false) + numSpace)*(scale_x/100.0f)) +numSpace;
            move_x -= left;
            draw_x += left;

            Graph.DrawImageScale(npi, move_x, y, getValue, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);

            // The moneyt > 0 test stops a separator from being drawn in front of the top digit,
            // e.g. 123456 gives "123,456".
            if (numCount % 3 == 0 && moneyt > 0)
            {
                left = (int) ((myImage.getWidth_Image(npi, dot_position))*(scale_x/100.0f)) + numSpace;
                move_x -= left;
                draw_x += left;
                Graph.DrawImageScale(npi, move_x -numSpace, y, dot_position, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
            }
        }while(moneyt >0);
        
        if(flgPlus_minus && money != 0)
        {
        	draw_x += minus_width;
        	Graph.DrawImageScale(npi, move_x - minus_width, y, (money > 0 ? 11 : 12), 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
        }
    	
         return draw_x;
    }

    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit, int scale_x, int scale_y, final PixelOp pixelop)
    {
    	return DrawMoneyAndUnit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, img_unit, scale_x, scale_y, pixelop,false);
    }
    
    /**
     * Works like DrawNumberDotSplit, but frame 0 of img_unit is drawn to the right of the digits
     * and frame 1 of img_unit is the three-digit separator. For example, 1234567 is drawn as
     * 1,234,567 followed by the unit image.
     */
    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit, int scale_x, int scale_y, final PixelOp pixelop,boolean flgPlus_minus)
    {
    	int cut=0;
    	long absMoney = cons.ABS(money);
    	int minus_width =(int)( Graph.GetNumberWidth(npi, 0, numSpace, false)*(scale_x/100.0f) );
    	 
    	//계산
    	if (absMoney != 0)
        {
    		cut = ((int)( Graph.GetNumberWidth(npi, absMoney, numSpace, false) *(scale_x/100.0f) ));
            int number_max = 0;
            while (absMoney > 0)
            {
                absMoney /= 10;
                number_max++;

                if (number_max % 3 == 0 && absMoney > 0)
                	cut += (int)( (  myImage.getWidth_Image(img_unit, 1)+numSpace) *(scale_x/100.0f) );
            }
            // The trailing unit image is counted once for the whole number.
            cut += (int)( (  myImage.getWidth_Image(img_unit, 0)+numSpace) *(scale_x/100.0f) );
        }
        else
            cut += 	(int)( (Graph.GetNumberWidth(npi, 0, 0, false) + numSpace) *(scale_x/100.0f) )
        	+(int)( (  myImage.getWidth_Image(img_unit, 0)+numSpace) *(scale_x/100.0f) ); //원단위 크기
    	
    	if(flgPlus_minus && money != 0)
    		cut += minus_width + numSpace;
    	
    	
    	//그리기
        int param2 = 0;
        int move_x = 0;

        if (anchor_x == 1)
        {
            param2 = cut >> 1;
            move_x = x + param2;
        }
        else if (anchor_x == 0)
            move_x = x + cut;
        else
            move_x = x;

        
        // The unit is drawn first, at the right edge, and the digits are then placed to its left.
        int left = (int) ((  myImage.getWidth_Image(img_unit, 0)+numSpace)*(scale_x/100.0f));
        move_x -= left;
        int draw_x=left;
        
       Graph.DrawImageScale(img_unit, move_x , y,  0, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
        
        int numCount = 0;
       
        long real_money=cons.ABS(money);
        do{
            int getValue = (int) (real_money % 10);
            real_money /= 10;
            numCount++;

            left = (int) ((Graph.GetNumberWidth(npi, getValue, 0, false) + numSpace)*(scale_x/100.0f));
            move_x -= left;
            draw_x += left;

            Graph.DrawImageScale(npi, move_x, y, getValue, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);

            if (numCount % 3 == 0 && real_money > 0)
            {
                left = (int) ((myImage.getWidth_Image(img_unit, 1))*(scale_x/100.0f)) + numSpace;
                move_x -= left;
                draw_x += left;
                Graph.DrawImageScale(img_unit, move_x -numSpace, y, 1, 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
            }
        }while(real_money >0);
        
        if(flgPlus_minus && money != 0)
        {
        	draw_x += minus_width+numSpace;
        	Graph.DrawImageScale(npi, move_x -(minus_width + numSpace), y, (money > 0 ? 11 : 12), 0, 0, scale_x, scale_y, 0, anchor_y, 0, 0, pixelop);
        }
    	
         return draw_x;
    }
    
    	public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit) {
		return DrawMoneyAndUnit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, img_unit,false);  
	}
    	
	public static int DrawMoneyAndUnit(long money, int x, int y, int anchor_x, int anchor_y, int type, int numSpace, myImage npi, myImage img_unit,boolean flgPlus_minus) {
		return DrawMoneyAndUnit(money, x, y, anchor_x, anchor_y, type, numSpace, npi, img_unit,flgPlus_minus,0);
	}
}
