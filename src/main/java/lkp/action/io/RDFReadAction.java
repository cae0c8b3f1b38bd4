/*
 * Reads RDF into the shared context. setUp gets an RDFReader and opens READ.FILE into INPUT.STREAM
 * only when no stream is already there. It then initializes the reader with the context. run reads
 * the input and stores the reader's model.
 */
package lkp.action.io;

import java.io.FileInputStream;
import java.io.InputStream;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.io.RDFReader;
import lkp.name.BasicObject;
import lkp.name.Parameter;

/**
 * Read RDF Data.
 */
public class RDFReadAction extends IOAction
	implements BasicObject, Parameter {

	private RDFReader m_reader = null;
	
	/**
	 * Environment.
	 */
	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		
		m_reader = RDFReader.getReader();
		InputStream is = null;
		if (context.containElement(INPUT_STREAM) == false) {
			String file = (String) context.getElement(READ_FILE);
			try {
				is = new FileInputStream(file);
			} catch (Exception e) {;}
			// If opening the file fails, null is stored as the stream, and the reader receives
			// that.
			context.putElement(INPUT_STREAM, is);
		}
		m_reader.initialize(context);
	}
	
	/**
	 * Excute.
	 */
	protected void run(Condition condition) throws LKPException {
		m_reader.read();
		// The key is always RESOURCEModel. The condition is ignored, unlike in CSVReadAction.
		getContext().putElement(RESOURCE_MODEL, m_reader.getModel());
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
		// Clearing INPUT.STREAM first lets a following read action open a new file.
		return super.tearDown();
	}

}
