/*
 * Issues SQL for the statement table: each method names a SQL entry in the shared DBModel, sets
 * its ${table} parameter from the createStatementTable/table setting, and passes the text with
 * typed bind values to the shared DBExecutor. Update, delete and select pick the entry from the
 * key of a Direction and take its values by position. The model must be loaded and the executor
 * connected before any call.
 */
package lkp.storage;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.Parameter;
import lkp.util.Direction;
import lkp.util.Environment;
import lkp.util.ResourceUtil;

public class DBAccessor implements Initializable,Parameter
{
	public static final String DB_SUBJ = "Subj";
	public static final String DB_PROP = "Prop";
	public static final String DB_OBJ = "Obj";
	
	private static DBAccessor m_accessor = null;

	private DBModel m_model = null;
	private DBExecutor m_executor = null;
	
	/**
	 * returns the shared instance, created with the given model and executor on first call
	 */
	public static DBAccessor getDBAccessor(DBModel model, DBExecutor executor)
	{
		// Only the first call stores its model and executor; the arguments of later calls are
		// ignored.
		if(m_accessor == null){
			m_accessor = new DBAccessor();
			m_accessor.m_model = model;
			m_accessor.m_executor = executor;
		}
		return m_accessor;
	}
	
	/*
	 * constructor
	 */
	private DBAccessor()
	{
	}

	public void initialize(Context context)
	{
	}

	public void createStatementTable()
	{
		// Parameters stay in the shared DBModel after this call, so the ${column} value set here
		// also applies to any later SQL that contains it.
		m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
		m_model.putParam("${column}",Environment.getEnvironment().getProperty("createStatementTable","column"));
		m_executor.exec(m_model.getSQL("CreateStatementTable"));		
	}

	public void dropStatementTable()
	{
		try{
			m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
			// Drop failures, such as a missing table, are only printed, while the other methods
			// let the executor's LKPException propagate.
			m_executor.exec(m_model.getSQL("DropTable"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void insertStatement(List<String> params)
	{
		m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
		// Types line up with params by index as three strings and then an int; exec binds one
		// value per params entry, so params must follow that order and its fourth value must parse
		// as an integer.
		List<String> types = new ArrayList<String>();
		types.add("String");
		types.add("String");
		types.add("String");
		types.add("int");
		m_executor.exec(m_model.getSQL("InsertStatement"),types,params);
	}

	public void deleteStatement(Direction params) throws LKPException
	{
		m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// Keys compare ignoring case; only DELETE_STATEMENT is accepted, and its values 0, 1 and 2
		// are bound in that order after ResourceUtil.getURI.
		if(params.getKey().equalsIgnoreCase(DELETE_STATEMENT)){
			kind = "DeleteStatementSPO";
			types.add("String");
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));
		}else{
			// Any other key throws an LKPException without a message before any SQL runs.
			throw new LKPException();
		}
		
		m_executor.exec(m_model.getSQL(kind),types,lists);
	}

	public void updateStatement(Direction params) throws LKPException
	{
		m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// Each key picks one SQL entry: UPDATE_PREDICATE binds three values and the other five
		// keys bind two, so UPDATE_SUBJECT, for example, runs UpdateStatementSP with values 0 and
		// 1.
		if(params.getKey().equalsIgnoreCase(UPDATE_PREDICATE)){
			kind = "UpdateStatementPSO";
			types.add("String");
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));
		}else if(params.getKey().equalsIgnoreCase(UPDATE_SUBJECT)){
			kind = "UpdateStatementSP";
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}else if(params.getKey().equalsIgnoreCase(UPDATE_OBJECT)){
			kind = "UpdateStatementOP";
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}else if(params.getKey().equalsIgnoreCase(CHANGE_SUBJECT)){
			kind = "UpdateStatementS";
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}else if(params.getKey().equalsIgnoreCase(CHANGE_OBJECT)){
			kind = "UpdateStatementO";
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}else if(params.getKey().equalsIgnoreCase(CHANGE_PREDICATE)){
			kind = "UpdateStatementP";
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}else{
			throw new LKPException();
		}
		
		m_executor.exec(m_model.getSQL(kind),types,lists);
	}

	public ResultSet selectStatement(Direction params) throws LKPException
	{
		m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// Search keys map to SelectStatementSPO with three values, or to SelectStatementS or
		// SelectStatementP with one value each.
		if(params.getKey().equalsIgnoreCase(SEARCH_STATEMENT)){
			kind = "SelectStatementSPO";
			types.add("String");
			types.add("String");
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));
		}else if(params.getKey().equalsIgnoreCase(SEARCH_SUBJECT)){
			kind = "SelectStatementS";
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
		}else if(params.getKey().equalsIgnoreCase(SEARCH_PREDICATE)){
			kind = "SelectStatementP";
			types.add("String");
			lists.add(ResourceUtil.getURI(params.getValue(0)));
		}else{
			throw new LKPException();
		}
		
		return m_executor.execQuery(m_model.getSQL(kind),types,lists);
	}

	public int getMaxGraphID()
	{
		return getIntValue("GetMaxGraphID");
	}
	
	public int getRowCount()
	{
		return getIntValue("GetRowCount");
	}

	/*
	 * runs the named query and returns the first column of the first row, or 0 if there is none
	 */
	private int getIntValue(String name)
	{
		// A result of 0 comes from an empty result or from a SQL NULL in the first column; any
		// error is rethrown as LKPException.
		try{
			m_model.putParam("${table}",Environment.getEnvironment().getProperty("createStatementTable","table"));
			ResultSet rs = m_executor.execQuery(m_model.getSQL(name));

			if(!rs.next()) {
				return 0;
			}
			
			// JDBC columns start at 1, so this reads the first column of the first row.
			return rs.getInt(1);
		}catch(Exception e){
			throw new LKPException(e);
		}
	}
}
