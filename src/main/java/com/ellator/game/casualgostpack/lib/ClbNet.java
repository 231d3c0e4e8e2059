/*
 * Static network state: socket and error codes, packet sizes, send and receive buffers and a
 * connection flag. init resets only the connection flag.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbNet 
{
	public static byte[] workList = new byte[8];
	public static int workListCount;

	public static int sck;
	public static int eCode;
	public static int nCase;
	public static int packet_size_recv;
	public static int packet_size_send;

	public static byte[] recv_memId;
	public static byte[] send_memId;
	public static int recvSize;
	public static int sendSize;

	//상태관련  
	public static boolean bSockConnect;			//접속성공 플러그

	public static int net_State;

	public static char []phoneNumber = new char[13];

	public static void init()
	{
		bSockConnect = false;
	}
}
