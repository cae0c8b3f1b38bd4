/*
 * Singleton that reads a whole CSV stream into rows through the opencsv reader; callers run
 * initialize with a Context holding an InputStream under INPUT_STREAM, then read, then getData.
 */
package lkp.io;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.Parameter;

/**
 * read a CSV stream as a list of rows.
 */
public class CSVReader implements Initializable,Parameter
{
	static CSVReader m_reader = null;
	au.com.bytecode.opencsv.CSVReader m_opencsv = null;
	List m_lists = null;

	//////////////////////////////////////////////////////////////////////
	public static CSVReader getReader()
	{
		// Created once, so all callers share this instance and a later initialize replaces the
		// stream for everyone.
		if(m_reader == null) m_reader = new CSVReader();
		return m_reader;
	}

	/**
	 * hide the constructor
	 */
	private CSVReader()
	{
	}

	public void initialize(Context context) throws LKPException
	{
		try{
			InputStream is = (InputStream )context.getElement(INPUT_STREAM);
			
			m_opencsv = new au.com.bytecode.opencsv.CSVReader(new InputStreamReader(is));

			// Until read succeeds, getData returns this empty list.
			m_lists = new ArrayList();
		}catch(Exception e){
			throw new LKPException(e);
		}
	}
	
	/**
	 * read all rows from the CSV stream.
	 */
	public void read()
	{
		try{
			m_lists = m_opencsv.readAll();
		}catch(Exception e){
			// A read failure is rethrown as LKPException; the previous list stays in place.
			throw new LKPException(e);
		}
	}

	/**
	 * return the rows read from the CSV stream.
	 */
	public List getData()
	{
		return m_lists;
	}
	//////////////////////////////////////////////////////////////////////
}
