/*
 * Returns an upper-case initial for a string: a lower- or upper-case first letter is returned
 * upper-cased, and a CJK ideograph between 4E00 and 9FA5 is turned into the first letter of its
 * toneless upper-case pinyin. Null, blank or any other first character gives a space.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Hh0002_Utils_Activity
{
	/**
	 * @param cn 输入的字符
	 * @return 返回首字符
	 */
	public static char getHeadChar(String cn)
	{
		if (cn == null || cn.trim().length() == 0)
		{
			return ' ';
		}

		// The first character is taken from the untrimmed string, so " a" passes the blank check
		// but yields a space.
		char word = cn.toCharArray()[0];

		if (Character.isUpperCase(word))
		{
			return word;
		} else if (Character.isLowerCase(word))
		{
			return Character.toUpperCase(word);
		} else
		{
			HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

			//设置拼音输出格式
			defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

			//判断是否是中文字符
			if (String.valueOf(word).matches("[\\u4E00-\\u9FA5]+"))
			{
				//转换为汉语拼音的字符数组
				try
				{
					//取第一个下标的拼音
					String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word, defaultFormat);
					// A character with several readings returns several pinyin strings; only the
					// first reading's first letter is used.
					if (pinyinArray != null && pinyinArray[0] != null)
					{
						char first_word = pinyinArray[0].charAt(0);
						return first_word;
					} else
					{
						return ' ';
					}
				} catch (BadHanyuPinyinOutputFormatCombination e)
				{
					return ' ';
				}
			} else
			{
				return ' ';
			}
		}
	}
}
