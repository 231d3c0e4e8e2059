/*
 * Reference-counted hash table with one chained list per bucket, keyed by the integer that the
 * delegate's HASH_FUNC gives for a key. SetHashFunc must be called before any insert, lookup or
 * remove, since each of them calls the delegate. Inserting a key that is already present only
 * raises its count. Remove lowers the count, and only at zero does it release the data through
 * HASH_DELETE and unlink the entry.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbHash {
	public int m_size; //hash size
	public int m_count; //item count
	public ClbDLink m_table[]; //link list array

	private ClbHash_Delegate hashDelegate;
	
	public void SetHashFunc(ClbHash_Delegate pDlg)
	{
		hashDelegate = pDlg;
	}
	
	public ClbHash(int _size)
	{
		int i;
		m_count = 0;
		m_size = _size;

		m_table = new ClbDLink[_size];
		for( i = 0; i < _size; i++ )
			m_table[i] = new ClbDLink();
	}
			
	public static boolean DeleteHashEntryData( ClbHashEntry pEntry, ClbHash_Delegate pDlg, ClbHash pListHash )
	{
		if(pDlg != null)
			pDlg.HASH_DELETE( pEntry.data, pListHash );

		return true;
	}

	// insert new item with key
	// if the key already exists, insert fail
	public boolean Insert( Object key, Object data )
	{
		ClbHashEntry pEntry;
		int index, _key;
		ClbHashEntry new_entry;

		// A repeated key adds a reference to the existing entry and reports false, so a caller can
		// tell a new insert from a shared one.
		if(( pEntry = Find_Entry( key )) != null)
		{
			pEntry.count++;
			return false;
		}

		_key = hashDelegate.HASH_FUNC( key );
		new_entry = new ClbHashEntry( _key, data );

		// The bucket is the hash modulo the table size; for example, hash 37 in a 16-slot table
		// goes to bucket 5.
		index = _key % m_size;
		m_table[index].Append( new_entry );
	
		// A new entry starts at count 1, so a single Remove releases it.
		new_entry.count++;
		m_count++;
		
		return true;
	}

	// remove item with key
	public boolean Remove( Object key )
	{
		int hash_val, index;
		ClbHashEntry entry;
		ClbDLinkIterator it;

		hash_val = hashDelegate.HASH_FUNC(key);
		index = hash_val % m_size;

		it = new ClbDLinkIterator( m_table[index] );
		
		while( it.Valid( ) )
		{
			entry = (ClbHashEntry)it.GetItem( );
			// Entries match by hash value alone, so two keys with the same HASH_FUNC result share
			// one entry.
			if( entry.key == hash_val )
			{
				entry.count--;
				if( entry.count == 0 )
				{
					DeleteHashEntryData( entry, hashDelegate, this );
					m_table[index].Remove( it );
					m_count--;
				}

				return true;
			}
			else
			{
				it.Forth( );
			}
		}
		return false;
	}
	
	// get total count of items
	public int Count( )
	{
		return m_count;
	}
	
	// find data from hash table and increase ref count
	public Object Find_Indexing( Object key )
	{
		ClbHashEntry entry;
		if( (entry = Find_Entry(key)) != null )
		{
			// Each lookup here adds a reference that needs its own Remove before the data is
			// released.
			entry.count++;

			return entry.data;
		}
		return null;
	}

	// find data from hash table
	public Object Find( Object key )
	{
		ClbHashEntry entry;
		if( (entry = Find_Entry(key)) != null )
			return entry.data;

		return null;
	}

	public ClbHashEntry Find_Entry( Object key )
	{
		int hash_val, index;
		ClbDLinkIterator it;

		hash_val = hashDelegate.HASH_FUNC( key );
		index = hash_val % m_size;

		it = new ClbDLinkIterator( m_table[index] );
		while( it.Valid( ) )
		{
			if( ((ClbHashEntry)it.GetItem( )).key == hash_val )
				return (ClbHashEntry)it.GetItem( );
			else
				it.Forth( );
		}

		return null;
	}
}
