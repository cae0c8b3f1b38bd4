/*
 * Loads named SQL texts from the file at the SQL.FILE setting and fills ${...} placeholders from a
 * shared parameter map. A small state machine reads the file: comment lines start with #, the
 * first non-comment line after comments names an entry, and the non-comment lines that follow form
 * its SQL. getSQL returns the named SQL with every stored parameter substituted.
 */
package lkp.storage;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.util.Environment;

public class DBModel implements Initializable
{
	private static final int LOAD_STATE_INIT = 0;
	private static final int LOAD_STATE_COMMENT = 1;
	private static final int LOAD_STATE_INDEX = 2;
	private static final int LOAD_STATE_SQL = 3;
	private static final int LOAD_STATE_FINAL = 4;

	private static DBModel m_model = null;

	private Map<String,StringBuffer> m_map = new HashMap<String,StringBuffer>();
	/**
	 * Shared by all callers of the singleton; values persist until they are replaced or clearParam
	 * is called.
	 */
	private Map<String,String> m_param = new HashMap<String,String>();

	private String m_index = null;
	private StringBuffer m_buffer = null;
	private int m_loading = LOAD_STATE_INIT;
	
	/*
	 * returns the shared instance
	 */
	public static DBModel getModel()
	{
		if(m_model == null) m_model = new DBModel();
		return m_model;
	}
	
	/*
	 * constructor
	 */
	private DBModel()
	{
	}

	/*
	 * load the SQL definitions from the configured SQL file
	 */
	public void initialize(Context context) throws LKPException
	{
		try(BufferedReader reader = new BufferedReader(new FileReader(Environment.getEnvironment().getProperty("SQL.FILE")))){
			m_loading = LOAD_STATE_INIT;

			String line;
			while((line = reader.readLine()) != null){
				extract(line.trim());
			}

			m_loading = LOAD_STATE_FINAL;
			// FINAL never changes state, so this line takes the branch that stores the entry still
			// pending at end of file.
			extract("dummy_line"); // flushes the last entry
		}catch(Exception e){
			throw new LKPException(e);
		}
	}

	public void putParam(String key, String param)
	{
		m_param.put(key, param);
	}

	public void clearParam()
	{
		m_param.clear();
	}

	public String getSQL(String index)
	{
		StringBuffer buf = m_map.get(index);
		// An unknown index finds null and throws NullPointerException.
		return substitute(buf.substring(0));
	}

	/*
	 * replace every parameter key in the SQL with its value
	 */
	private String substitute(String sql)
	{
		Set<String> keys = m_param.keySet();
		Iterator<String> it = keys.iterator();

		while(it.hasNext()){
			String key = it.next();
			String val = m_param.get(key);
			
			// Escapes $, { and } so the key matches literally, turning ${table} into the pattern
			// \$\{table\}; the value is quoted, so $ and \ in it stay as they are.
			key = key.replaceAll("\\$", "\\\\\\$");
			key = key.replaceAll("\\{", "\\\\\\{");
			key = key.replaceAll("\\}", "\\\\\\}");
			
			Pattern pattern = Pattern.compile(key);
			Matcher matcher = pattern.matcher(sql);
			
			sql = matcher.replaceAll(Matcher.quoteReplacement(val));
		}
		
		return sql;
	}
	
	/*
	 * feed one line to the loader state machine
	 */
	private void extract(String line)
	{
		if(line.length() == 0) return;

		if(line.charAt(0) == '#') changeState("COMMENT");
		else changeState("NON_COMMENT");

		if(m_loading == LOAD_STATE_INDEX){
			m_index = line;
			m_buffer = new StringBuffer();
		}else if(m_loading == LOAD_STATE_SQL){
			// Lines are trimmed and joined with a single space, so SELECT * and FROM t become
			// SELECT * FROM t; each new entry needs a comment line before its name.
			if(m_buffer.length() > 0) m_buffer.append(' ');
			m_buffer.append(line);
		}else{
			// An entry is stored only when it has SQL text, so a name followed directly by a
			// comment is dropped.
			if(m_index != null && m_buffer.length() > 0){
				m_map.put(m_index, m_buffer);
				m_index = null;
				m_buffer = null;
			}
		}
	}
	
	private void changeState(String event)
	{
		switch(m_loading){
			case LOAD_STATE_INIT:
			case LOAD_STATE_COMMENT:
				if("COMMENT".equalsIgnoreCase(event)) m_loading = LOAD_STATE_COMMENT;
				else  m_loading = LOAD_STATE_INDEX;
				break;
			case LOAD_STATE_INDEX:
			case LOAD_STATE_SQL:
				if("COMMENT".equalsIgnoreCase(event)) m_loading = LOAD_STATE_COMMENT;
				else  m_loading = LOAD_STATE_SQL;
				break;
			default:
				break;
		}
	}
}
