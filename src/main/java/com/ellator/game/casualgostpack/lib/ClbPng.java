/*
 * Computes the CRC-32 with the reflected polynomial 0xEDB88320, as PNG chunks use it;
 * make_crc_table must fill the table before calc_crc, which looks up each byte in it.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbPng 
{
	static int[] crc_table = new int[256];
	
	public static void make_crc_table( )
	{
		int c;
		int n, k;
		
		for (n = 0; n < 256; n++)
		{
			c = n;
			for (k = 0; k < 8; k++)
			{
				if ((c & 1) == 1) //low bit set
					c = 0xEDB88320 ^ (c >>> 1);
				else
					c = c >>> 1;
			}
			
			crc_table[n] = c;
		}
	}
	
	public static int calc_crc( byte[] plain, int offset, int length )
	{
		return (int)(update_crc( 0xffffffff, plain, offset, length)^ 0xffffffffL);
	}

	/**
	 * Takes a running value, so one CRC can continue across several buffers.
	 */
	static int update_crc(int crc, byte[] plain_buf, int offset, int len)
	{
		int c;
		int n;

		c = crc;
		for (n = 0; n < len; n++)
			c = crc_table[(c ^ plain_buf[n+offset]) & 0xff] ^ (c >>> 8);
		
		return c;
	}
	
	public static int POS_PLTE = 74;	
}
