/*
 * Reads CSV data into the shared context. setUp gets a CSVReader and makes sure INPUT.STREAM holds
 * an input stream before initializing the reader with the context. run reads the data and stores
 * it under a key taken from the condition.
 */
package lkp.action.io;

import java.io.FileInputStream;
import java.io.InputStream;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.io.CSVReader;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.StringUtil;

/**
 * Read CSV Data.
 */
public class CSVReadAction extends IOAction
	implements BasicObject, Parameter {

	private CSVReader m_reader = null;
	
	/**
	 * Environment.
	 */
	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		
		m_reader = CSVReader.getReader();
		InputStream is = null;
		// An existing INPUT.STREAM takes precedence over READ.FILE. If opening the file fails, is
		// stays null and null is stored.
		if (context.containElement(INPUT_STREAM) == false) {
			String file = (String) context.getElement(READ_FILE);
			try {
				is = new FileInputStream(file);
			} catch (Exception e) {;}
			context.putElement(INPUT_STREAM, is);
		}
		m_reader.initialize(context);
	}
	
	/**
	 * Excute.
	 */
	protected void run(Condition condition) throws LKPException {
		m_reader.read();
		String id = DATA_MODEL;
		if (condition != null) {
			// For example, WHICH_MODEL=CONDITIONModel stores the data under CONDITIONModel. With a
			// null condition, or a value StringUtil.length counts as zero, the key is DATAModel.
			id = condition.getCondition(WHICH_MODEL);
			if (StringUtil.length(id) == 0)
				id = DATA_MODEL;
		}
		getContext().putElement(id, m_reader.getData());
	}

	/**
	 * Possible?
	 */
	protected void canRun() throws LKPException {
		if (m_reader == null)
			throw new LKPException();
	}
	
	/**
	 * Teardown.
	 */
	public  Context tearDown() {
		// delete input stream from context. 
		getContext().removeElement(INPUT_STREAM);
		// Removing the stream lets the next read action open its own READ.FILE instead of reusing
		// this one.
		return super.tearDown();
	}

}
