/*
 * Singleton that loads an RDF/XML stream into a Jena Model: initialize creates an empty model and
 * wraps the Context's INPUT_STREAM in a reader, read parses the stream into the model, and
 * getModel returns it.
 */
package lkp.io;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import java.io.InputStream;
import java.io.InputStreamReader;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.Parameter;
import lkp.util.Environment;

////////////////////////////////////////////////////////////////////////
/**
 * read an RDF/XML format files as a Model.
 *
 */
public class RDFReader implements Initializable,Parameter
{
	static RDFReader m_reader = null;
	private Model m_model = null;
	InputStreamReader m_in = null;

	//////////////////////////////////////////////////////////////////////
	public static RDFReader getReader()
	{
		if(m_reader == null) m_reader = new RDFReader();
		return m_reader;
	}

	/**
	 * hide the constructor
	 */
	private RDFReader()
	{
	}

	public void initialize(Context context) throws LKPException
	{
		// Each initialize starts a fresh empty model and discards whatever the previous read
		// loaded.
		m_model = ModelFactory.createDefaultModel();
		try{

			InputStream is = (InputStream )context.getElement(INPUT_STREAM);
			// The stream is decoded with the charset named by the FILE/ENCODING setting; a null
			// stream or an unknown charset name fails here and is rethrown as LKPException.
			m_in = new InputStreamReader(is,	Environment.getEnvironment().getProperty("FILE","ENCODING"));
			
			if(m_in == null) throw new IllegalArgumentException("file not found");
		}catch(Exception e){
			throw new LKPException(e);
		}
	}
	
	/**
	 * read the model from the RDF stream.
	 */
	public void read()
	{
		try{
			m_model.read(m_in,null);
		}catch(Exception e){
			// Parse failures are rethrown as LKPException.
			throw new LKPException(e);
		}
	}

	/**
	 * return the model read from a RDF file.
	 */
	public Model getModel()
	{
		return m_model;
	}
	//////////////////////////////////////////////////////////////////////
}
////////////////////////////////////////////////////////////////////////
