package com.bm.data.dao;

/**
 * 条件子句和参数
 */
public class WhereClause {
	/** 条件语句 */
	public String where;
	/** 参数语句 */
	public String[] args;
}
