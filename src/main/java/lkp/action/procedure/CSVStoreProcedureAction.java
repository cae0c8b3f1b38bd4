/*
 * Converts a CSV table into RDF and merges it into the model under "RESOURCEModel". Row 0 of
 * "DATAModel" holds column headers, and each header must already be declared as an rdfs:Class in
 * that model. Every later cell becomes a resource typed with its column's class. For each ordered
 * pair of column classes, a property with the first as rdfs:domain and the second as rdfs:range is
 * looked up, and each data row's two cells are linked by it. run must call the steps in its order,
 * because later steps read m_index, m_properties and m_contents filled by earlier ones.
 */
package lkp.action.procedure;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.RDFType;
import lkp.util.ResourceUtil;

public class CSVStoreProcedureAction 	extends 	ProcedureAction 
										implements 	BasicObject,
													RDFType {
	private List m_lists = null;
	private Model m_model = null;
	private Model m_contents = null;
	/**
	 * Header resources in column order; position i stands for column i, which registerCSVStatement
	 * relies on to pick cells from each row.
	 */
	private List<Resource> m_index = null;
	/**
	 * Records class-to-class statements whose predicate is a matching property and serves only as
	 * a lookup table for registerCSVStatement.
	 */
	private Model m_properties = null;
	
	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		
		m_lists = (List)context.getElement(DATA_MODEL);
		m_model = (Model)context.getElement(RESOURCE_MODEL);
		// The working models and index are created fresh on each setUp, so one run's output never
		// leaks into the next.
		m_contents = ModelFactory.createDefaultModel();
		m_index = new ArrayList<Resource>();
		m_properties = ModelFactory.createDefaultModel();

	}

	protected void run(Condition condition) throws LKPException {
		if (!checkCSVIndex())
			throw new LKPException();
		
		registerContents();
		
		List<List<Resource>> lists = createCombination(m_index);
		
		searchProperty(lists);

		registerCSVStatement();
		
		// The union holds both the original statements and the generated ones, and it takes the
		// place of the model under "RESOURCEModel".
		getContext().putElement(RESOURCE_MODEL, m_model.union(m_contents));

	}

	protected void canRun() throws LKPException {

	}

	/**
	 * Modelにプロパティとして登録する
	 */
	private void registerCSVStatement() {
		StmtIterator iter = m_properties.listStatements();
		
		// CSVStatementを登録する
		while(iter.hasNext()) {
			Statement st1 = iter.nextStatement();
			Resource res1 = st1.getSubject();
			Property pre1 = st1.getPredicate();
			Resource obj1 = (Resource)st1.getObject();
			
			for(int i = 0; i < m_index.size(); i++) {
				Resource res2 = m_index.get(i);
				
				for(int j = 0; j < m_index.size(); j++) {
					Resource res3 = m_index.get(j);
				
					// Columns i and j are the header positions of the property's domain and range
					// classes. With headers {Person, City} and a Person-to-City property, each
					// row's first cell is linked to its second.
					if(res2.toString().equals(res1.toString()) && res3.toString().equals(obj1.toString())) {
						// k starts at 1 to skip the header row.
						for(int k = 1; k < m_lists.size(); k++){
							String[] contents = (String[])m_lists.get(k);
							Resource subj1 = m_contents.createResource(ResourceUtil.getURI(contents[i]));
							Resource subj2 = m_contents.createResource(ResourceUtil.getURI(contents[j]));
							Statement st2 = m_contents.createStatement(subj1, pre1, subj2);
							m_contents.add(st2);
						}
					}
				}
			}
		}
	}

	/**
	 * プロパティを抽出する
	 * @param lists
	 */
	private void searchProperty(List<List<Resource>> lists) {
		for(int i = 0; i < lists.size(); i++) {
			// Each combination holds exactly two classes: the candidate domain first, then the
			// candidate range.
			Resource r1 = lists.get(i).get(0);
			Resource r2 = lists.get(i).get(1);
			
			StmtIterator iter1 = m_model.listStatements();
			
			while(iter1.hasNext()) {
				Statement st1 = iter1.nextStatement();
				Resource s1 = st1.getSubject();
				Property p1 = st1.getPredicate();
				Resource o1 = (Resource)st1.getObject();
				// For each property declared with domain r1, the whole model is scanned again for
				// a range statement on that same property with object r2.
				if(r1.toString().equals(o1.toString()) && p1.toString().equals(RDF_DOMAIN)) {
					StmtIterator iter2 = m_model.listStatements();
					while(iter2.hasNext()) {
						Statement st2 = iter2.nextStatement();
						Resource s2 = st2.getSubject();
						Property p2 = st2.getPredicate();
						Resource o2 = (Resource) st2.getObject();
						if(r2.toString().equals(o2.toString()) && p2.toString().equals(RDF_RANGE)) {
							if(s2.toString().equals(s1.toString())) {
								Property pp = m_properties.createProperty(s1.toString());
								Statement ss = m_properties.createStatement(r1, pp, r2);
								m_properties.add(ss);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 一列目のテーブルの組み合わせを生成する
	 * @param res
	 */
	private List<List<Resource>> createCombination(List<Resource> res) {
		
		List<List<Resource>> result = new ArrayList<List<Resource>>();
		
		
		int index = 0;
		for(int i = 0; i < res.size(); i++) {
			// At the start of outer pass i, index equals i times n, so id is i. The pairs are then
			// (res[i], res[(i+j) % n]) for j from 0 to n-1, giving every ordered pair once,
			// self-pairs included. For n=3 and i=1, this yields (1,1), (1,2) and (1,0).
			int id = index / res.size();
			for(int j = 0; j < res.size(); j++) {
				List<Resource> comb = new ArrayList<Resource>();
				comb.add(res.get(i));
				comb.add(res.get((id + j) % res.size()));
				
				index++;
				result.add(comb);
			}
		}
		
		return result;
	}

	/**
	 * それぞれのデータをModelに登録する
	 */
	private void registerContents() {
		Property prop = m_contents.createProperty(RDF_TYPE);
		
		// インデックスを登録する
		String[] index = (String[])m_lists.get(0);
		// m_index is empty after setUp, so inserting at position i appends in column order.
		for(int i = 0; i < index.length; i++) {
			m_index.add(i, m_contents.createResource(ResourceUtil.getURI(index[i])));
		}
		
		// インデックスに結び付く値を登録する
		for(int i = 1; i < m_lists.size(); i++) {
			String[] contents = (String[])m_lists.get(i);
			// Cell j is typed with header j, so a row must have no more cells than the header row.
			for(int j = 0; j < contents.length; j++){
				Resource subj = m_contents.createResource(ResourceUtil.getURI(contents[j]));
				Statement stmt = m_contents.createStatement(subj, prop, m_index.get(j));
				m_contents.add(stmt);
			}
		}
	}

	/**
	 * 一列目のインデックスを保持しているかチェックする
	 */
	private boolean checkCSVIndex() {
		// A throwaway model builds the expected "header rdf:type rdfs:Class" statements, only to
		// compare them against m_model.
		Model csvIndex = ModelFactory.createDefaultModel();
		Property prop = csvIndex.createProperty(RDF_TYPE);
		Resource obj = csvIndex.createResource(RDF_CLASS);
		String[] index = (String[])m_lists.get(0);
		
		for(int i = 0; i < index.length; i++) {
			Resource subj = csvIndex.createResource(ResourceUtil.getURI(index[i]));
			Statement stmt = csvIndex.createStatement(subj, prop, obj);
			csvIndex.add(stmt);
		}
		
		// All header classes must be declared, and a single missing one makes run throw.
		if(!m_model.containsAll(csvIndex))
			return false;
		else
			return true;
	}
}
