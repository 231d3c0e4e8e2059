/*
 * A ClbDLink node holding one value and links to its neighbours. Its methods splice nodes in or
 * out by relinking neighbours and leave the list's head, tail and count for ClbDLink to update.
 */
package com.ellator.game.casualgostpack.lib;

public class ClbDLinkNode {
    public Object  m_data;
    public  ClbDLinkNode m_next;
    public  ClbDLinkNode m_pre;


    /**
     * Joins the neighbours to each other but leaves this node's own m_pre and m_next pointing at
     * them.
     */
    public void  DeLink() {
        if (null != m_pre) {
            m_pre.m_next = m_next;
        }

        if (null != m_next) {
            m_next.m_pre = m_pre;
        }
    }

    public void InsertAfter( Object  pData) {

        //insert Object
        ClbDLinkNode  pNode = new ClbDLinkNode();

        pNode.m_data = pData;

        //#1:node 之后的情况
        pNode.m_next = m_next;

        //#2:node 之前的情况
        pNode.m_pre = this;

        //#3: 原后继的前继换为 *pNode
        if (null != m_next) {
            m_next.m_pre = pNode;
        }

        //#4: *pNode 成为 this 的后继
        m_next = pNode;

    }

    public void InsertBefore(Object pData) {

        ClbDLinkNode  pNode = new ClbDLinkNode();

        pNode.m_data = pData ;

        pNode.m_next = this; //node 之后的情况

        pNode.m_pre = m_pre;  //node 之前的情况

        if (null != m_pre) {
            m_pre.m_next = pNode;

        }

        //#4: *pNode 成为 this 的前继
        m_pre = pNode;

    }

}
