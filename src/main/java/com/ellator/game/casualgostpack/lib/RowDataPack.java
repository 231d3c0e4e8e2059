package com.ellator.game.casualgostpack.lib;

/** ・行圧縮された複数のTextureを格納した元画像データクラス
 *
 */
public class RowDataPack extends myImage
{
	public RowData[] rowData_array_mid2;				//	中間形式で格納されている画像のRowData配列
	public short arrayCount;							//	画像の数
	public byte palCount;								//	パレット配列数
	public PaletteCvt[] palCvt_mid2;					//	中間形式でのパレット配列

	/** コンストラクタ
	 * @param _len	画像数
	 */
	public RowDataPack(int _len)
	{
		rowData_array_mid2 = new RowData[_len];
		// Stored as a short, so arrayCount matches the array length only while _len stays within
		// 32767.
		arrayCount = (short)_len;
	}
}
