/*
 * A cursor over a ClbDLink that walks nodes with Start, End, Forth and Back. A null node marks the
 * position past either end, where Forth and Back do nothing and Valid returns false.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbDLinkIterator {
    public ClbDLink m_list;
    public ClbDLinkNode m_node;

    public ClbDLinkIterator(ClbDLink  pList) {
        m_list = pList;
        m_node = m_list.m_head;
    }

    public ClbDLinkIterator(ClbDLink  pList,ClbDLinkNode pNode) {
        m_list = pList;
        m_node = pNode;
    }
    public void  Start() {
        if (m_list!=null) {
            m_node = m_list.m_head;
        }
    }
    public void  End() {
        if (m_list!=null) {
            m_node = m_list.m_tail;
        }
    }
     public void  Forth() {
        if (m_node!=null) {
            m_node = m_node.m_next;
        }
    }
     public void  Back() {
        if (m_node!=null) {
            m_node = m_node.m_pre;
        }
    }

    public ClbDLinkNode  GetNode() { return m_node; }

    /**
     * Throws NullPointerException when the iterator is not Valid, so check Valid first.
     */
    public Object  GetItem() {

        return m_node.m_data;

    }

    public  boolean  Valid() { return (m_node != null); }

    /**
     * True only for the same list object and the same node, so two past-the-end iterators on one
     * list compare equal.
     */
    public boolean   CompareIterToIter( ClbDLinkIterator iter) {
        return ((m_list == iter.m_list) && (m_node == iter.m_node));
    }

}
