/*
 * Keeps DrawObj entries in a fixed array ordered by z, so paint() draws lower z first and later
 * entries on top. Add keeps the order by insertion, and Sort reorders through ClbUtil.QuickSort
 * with compareTo. Update advances each entry and removes those whose update returns a positive
 * value, freeing their data in ResourceManager.imgResHashTable.
 */
package com.ellator.game.casualgostpack.lib;

import com.ellator.game.casualgostpack.ResourceManager;

public class DrawObjManager implements CompareTo_Delegate
{
/**
 * Index of the last used slot, so -1 means empty and loops run to <= drawObjCount.
 */
public int	drawObjCount = -1;
public DrawObj[] drawObjList;

public DrawObjManager()
{
	drawObjList = new DrawObj[100];
}
	public int compareTo(Object a, Object b)
	{
		return (((DrawObj)a).z >= ((DrawObj)b).z ? 1 : 0);
	}
public void FreeAll(ClbHash _hashTable)
{
	for(int i=0; i<= drawObjCount; i++)
	{
		if(drawObjList[i]!=null)
		{
			drawObjList[i].FreeData(_hashTable);
			drawObjList[i] = null;
		}
	}
	drawObjList = null;
}


/**
 * Walks back from the end past entries with a greater z and inserts right after where it stops, so
 * a new entry goes after existing ones of equal z. With z values 1, 3, 5, adding 3 stops at index
 * 1, lands at index 2 and pushes 5 to index 3.
 */
public void Add(DrawObj obj)
{
	short z;
	z = obj.z;
	int i;
	i = drawObjCount;
	while (i >= 0 && z < drawObjList[i].z)	i--;

	if(i == drawObjCount)
	{
		drawObjList[++ drawObjCount] = obj;
	}
	else
	{
		// shift the entries after i up by one and insert behind i
		System.arraycopy(drawObjList, i+1, drawObjList, i+2,drawObjCount-i);

		drawObjList[i+1] = obj;

		drawObjCount++;
	}
}

public void Delete(DrawObj obj)
{
	int i;
	for(i=0; i<= drawObjCount; i++)
	{
		if(obj == drawObjList[i])
			break;
	}

	if(i <= drawObjCount)
	{
		drawObjList[i].FreeData(ResourceManager.imgResHashTable);
		drawObjList[i] = null;
		System.arraycopy(drawObjList,i+1,drawObjList,i,drawObjCount-i);		
		drawObjList[drawObjCount--] = null;

	}
}

public void DeleteIndex(int index)
{	
	drawObjList[index].FreeData(ResourceManager.imgResHashTable);
	drawObjList[index] = null;
	System.arraycopy(drawObjList,index+1,drawObjList,index,drawObjCount-index);		
	drawObjList[drawObjCount--] = null;
}

public void DeleteAll()
{
	// Only resets the count; FreeData is not called and the slots are not cleared.
	drawObjCount = -1;
}

public void Sort()
{
	ClbUtil.QuickSort(drawObjList, 0, drawObjCount,this);
}

public void Update()
{
	for(int i=0; i<= drawObjCount; i++)
	{
		if(drawObjList[i] !=null && drawObjList[i].update() > 0)
		{
			DeleteIndex(i);
			// Steps back because DeleteIndex shifted the next entry into slot i, and that entry
			// still needs its update.
			i--;
		}
	}
}

public void paint_index(int index)
{
	if(index > drawObjCount) return;
	if(drawObjList[index]==null) return;

	drawObjList[index].paint();

}
public void paint()
{
	for(int i=0; i<= drawObjCount; i++)
	{
		if(drawObjList[i]!=null)
			drawObjList[i].paint();
	}
}

}
