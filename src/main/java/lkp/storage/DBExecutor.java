/*
 * Holds one shared JDBC connection and runs SQL on it, either as plain text or as prepared
 * statements whose bind values arrive as strings with a parallel list of type names. initialize
 * must succeed before any other call.
 */
package lkp.storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.util.Environment;

public class DBExecutor implements Initializable
{
	private static DBExecutor m_executor = null;
	
	private Connection m_con = null;

	/**
	 * returns the shared instance
	 */
	public static DBExecutor getDBExecutor()
	{
		if(m_executor == null){
			m_executor = new DBExecutor();
		}
		return m_executor;
	}
	
	/*
	 * constructor
	 */
	private DBExecutor()
	{
	}

	/*
	 * load the driver and open the connection
	 */
	public void initialize(Context context)
	{
		// Driver, URL, user and password come from the DB settings of the Environment; failures
		// are rethrown as LKPException.
		try{
			Class.forName(Environment.getEnvironment().getProperty("DB","DRIVER"));
			m_con = DriverManager.getConnection(
					Environment.getEnvironment().getProperty("DB","URL"),
					Environment.getEnvironment().getProperty("DB","USER"),
					Environment.getEnvironment().getProperty("DB","PASSWD"));
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	public void destroy() throws LKPException
	{
		try{
			m_con.close();
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	public ResultSet execQuery(String sql) throws LKPException
	{
		try{
			Statement st = m_con.createStatement();
			st.closeOnCompletion();
			return st.executeQuery(sql);
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	public ResultSet execQuery(String sql,List<String> types, List<String> param) throws LKPException
	{
		try{
			PreparedStatement st = m_con.prepareStatement(sql,Statement.NO_GENERATED_KEYS);
			st.closeOnCompletion();

			// The loop follows the size of param, so types needs at least as many entries; JDBC
			// positions are 1-based, so position i takes list element i-1.
			int size = param.size();
			
			for(int i=1;i<=size;i++){
				String t = types.get(i-1);
				if(t.equalsIgnoreCase("String")){
					// String values are re-encoded before binding, so abc is bound as abc.
					String str = changeEncoding(param.get(i-1));
					st.setString(i,str);
				}else if(t.equalsIgnoreCase("int")){
					// int values are parsed from their string, and a non-numeric value fails with
					// NumberFormatException, rethrown as LKPException.
					st.setInt(i,Integer.valueOf(param.get(i-1)).intValue());
				}else{
					throw new LKPException("Illegal type");
				}
			}
			// The printed text comes from the JDBC driver's toString for the statement.
			System.out.println("DBExecutor: " + st.toString());
			
			return st.executeQuery();
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	public void exec(String sql) throws LKPException
	{
		try(Statement st = m_con.createStatement()){
			// Plain statements get the same re-encoding.
			st.execute(changeEncoding(sql));
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	public void exec(String sql,List<String> types, List<String> param) throws LKPException
	{
		try(PreparedStatement st = m_con.prepareStatement(sql,Statement.NO_GENERATED_KEYS)){

			int size = param.size();
			
			for(int i=1;i<=size;i++){
				String t = types.get(i-1);
				if(t.equalsIgnoreCase("String")){
					String str = changeEncoding(param.get(i-1));
					st.setString(i,str);
				}else if(t.equalsIgnoreCase("int")){
					st.setInt(i,Integer.valueOf(param.get(i-1)).intValue());
				}else{
					// This plain Exception is caught below and rethrown wrapped, so callers still
					// see LKPException.
					throw new Exception("Illegal type");
				}
			}
			st.executeUpdate();
			System.out.println("DBExecutor: " + st.toString());
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	/*
	 * re-encode the string with the configured DB encoding; on failure the input is returned
	 */
	private String changeEncoding(String str)
	{
		try{
			// Encodes and decodes with the same DB/ENCODING charset; any failure, such as a null
			// or unknown charset name, returns the input unchanged.
			return new String(str.getBytes(Environment.getEnvironment().getProperty("DB","ENCODING")),Environment.getEnvironment().getProperty("DB","ENCODING"));
		}catch(Exception e){
			return str;
		}
	}
}
