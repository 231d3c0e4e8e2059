/*
 * A doubly linked list of Object values built from ClbDLinkNode, tracking head, tail and a count.
 * Insertion and removal at arbitrary positions go through a ClbDLinkIterator, whose null node
 * stands for the position past either end. Each mutating method updates m_head and m_tail itself,
 * because the node methods only relink neighbours.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbDLink {
    public ClbDLinkNode m_head;
    public ClbDLinkNode m_tail;
    public int m_count;

    public void Append(Object pData) {
        if (m_head == null) {
            m_tail = new ClbDLinkNode();
            m_head=m_tail;
            m_head.m_data = pData;
            m_head.m_next = null;
            m_head.m_pre = null;
        } else {
            m_tail.InsertAfter(pData);
            m_tail = m_tail.m_next;
        }
        m_count++;
    }

    public void Prepend(Object pData) {
        if (null == m_head) {
            m_tail = new ClbDLinkNode();
            m_head = m_tail;
            m_head.m_data = pData;
            m_head.m_next = null;
            m_head.m_pre = null;
        } else {
            m_head.InsertBefore(pData);
            m_head = m_head.m_pre;
        }
        m_count++;
    }

    public void RemoveHead() {
        if (m_head == null) {
            return;
        }
        ClbDLinkNode tempNode = m_head.m_next;
        m_head = null;
        m_head = tempNode;
        if (null == tempNode) {
            m_tail = null;
        } else {
            tempNode.m_pre = null;
        }
        m_count--;
    }

    public void RemoveTail() {
        if (null == m_tail) {
            return;
        }
        ClbDLinkNode tempNode = m_tail.m_pre;
        m_tail = null;
        m_tail = tempNode;
        if (null == tempNode) {
            m_head = null;
        } else {
            tempNode.m_next = null;
        }
        m_count--;
    }

    public void InsertAfter(ClbDLinkIterator pIter, Object pData) {
        // An iterator past the end appends; otherwise the tail moves only when the new node was
        // placed after it.
        if (null == pIter.m_node) {
            Append(pData);
            return;
        }
        pIter.m_node.InsertAfter(pData);
        if (pIter.m_node == m_tail) {
            m_tail = m_tail.m_next;
        }
        m_count++;
    }

    public void InsertBefore(ClbDLinkIterator pIter, Object pData) {
        if (null == pIter.m_node) {
            Prepend(pData);
            return;
        }
        pIter.m_node.InsertBefore(pData);

        //current node == head node
        if (pIter.m_node == m_head) {
            m_head = m_head.m_pre;
        }
        m_count++;
    }

    public void Remove(ClbDLinkIterator pIter) {

        if (null == pIter.m_node) {
            return;
        }

        ClbDLinkNode pDestroy = pIter.m_node;

        // When the node is both head and tail, only the head branch runs, and the null-head check
        // below then clears the tail.
        if (m_head == pIter.m_node) {
            m_head = m_head.m_next;
        } else if (m_tail==pIter.m_node) {
            m_tail = m_tail.m_pre;
        }

        // The iterator moves on before the node is unlinked, so it stays usable for further
        // traversal; it becomes invalid when the removed node was last.
        pIter.Forth();

        pDestroy.DeLink();

        if (null == m_head) {
            m_tail = null;
        }
        m_count--;

    }

    public ClbDLinkIterator GetIterator() {
        return new ClbDLinkIterator(this, m_head);
    }
}
