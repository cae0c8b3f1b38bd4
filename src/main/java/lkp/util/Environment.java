/*
 * Keeps one shared set of project properties read from lkp.properties in the process working
 * directory, and copies every loaded entry into a Context. initialize must run before getProperty
 * can return anything; until then, and after clear, every lookup returns null. getProperty finds
 * either a plain key or a key formed as name plus "." plus section. Both loading and lookups go
 * through the one instance returned by getEnvironment.
 */
package lkp.util;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

import lkp.base.Clearable;
import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;

///////////////////////////////////////////////////////////////////////////////
//   クラス名 　  ：　Environment
//   機能概要      ： プロジェクトの環境情報クラス．
//                   "lkp.properties" な内容を保持する．
//                   プロパティ情報をコンテキストへロードする。
//   特記事項      ：なし
///////////////////////////////////////////////////////////////////////////////
public class Environment implements Initializable,Clearable {

    //環境クラス
    private static Environment m_env = null;

    //プロパティ情報のためのMapクラス
    private Properties m_prop = null;

    //lkp.propertiesファイル
    private String m_properties  = "lkp.properties";


    //---------------------------------------------------------------
    //インスタンスの取得
    //シングルトンパターンのため，コンストラクタはprivateとする．
    //---------------------------------------------------------------
    public static Environment getEnvironment() {
    	// The instance is created on the first call, and each later call returns that same object,
    	// so all callers share one property table.
    	if ( m_env == null ) { m_env = new Environment(); }
    	return m_env;
    }

    /**
     * The table is created here, so m_prop is never null, even before initialize.
     */
    private Environment() { m_prop = new Properties(); }

    //---------------------------------------------------------------
    // 初期化処理
    // パラメータ：Context context   コンテキストオブジェクト
    // リターン  ：なし
    //---------------------------------------------------------------
    /**
     * @see lkp.base.Initializable#initialize(lkp.base.Context)
     */
    public void initialize( Context context ) throws LKPException {
        // Clearing first means that calling initialize again replaces the old values rather than
        // merging with them.
        try {

            //---------------------------------
            //（再）初期化
            //---------------------------------
            m_prop.clear();

            //---------------------------------
            //lkp.propertiesのあるフォルダのパスを取得する。
            //---------------------------------
            Properties props = System.getProperties();
            String separator = props.getProperty( "file.separator" );
            // The file path is the working directory plus the platform separator plus the file
            // name; for example, a working directory of /app with separator / gives
            // /app/lkp.properties.
            String path = props.getProperty( "user.dir" );

            //---------------------------------
            //lkp.propertiesを読み込み
            //---------------------------------
            try ( FileInputStream in = new FileInputStream( path + separator + m_properties ) ) {
                m_prop.load( in );
            }

            //---------------------------------
            //コンテキストに格納する。
            //---------------------------------
            for(Enumeration e = m_prop.keys();e.hasMoreElements();){
                // Keys read by Properties.load are strings, which is why this cast holds for a
                // loaded file.
                String key = (String)e.nextElement();
                String val = m_prop.getProperty(key);
                // Every key and value pair is put into the context as a string; the order follows
                // the table's enumeration, which has no defined order.
                context.putElement( key, val );
            }

        } catch ( Exception e ) {
            // Any failure, such as a missing file, a read error or a context error, is rethrown as
            // an LKPException; the table was already cleared, so it may be left empty or only
            // partly filled.
            throw new LKPException( e );
        }
    }


    //---------------------------------------------------------------------------
    /**
     * プロパティ名を指定して値を取得する。
     * @param name
     * @return String 値の文字列
     */
    public String getProperty( String name ) {
    	// Passing a null section makes this a plain key lookup.
    	return this.getProperty( name, null );
    }


    //---------------------------------------------------------------------------
    /**
     * プロパティ名を指定して値を取得する。
     * @param name
     * @param section
     * @return String 値の文字列
     */
    public String getProperty( String name, String section ) {

    	//---------------------------------------------------------------------------
    	//セクションの指定がなかったら、名前だけの属性値を返す
    	//---------------------------------------------------------------------------
    	if ( section == null ) {
    		return m_prop.getProperty( name );
    	}

    	//---------------------------------------------------------------------------
    	//セクション指定があれば、指定セクションに合った属性値を返す
    	//---------------------------------------------------------------------------
    	else {
    		// For example, name "RDF" with section "NS" looks up the key "RDF.NS"; a missing key
    		// gives null.
    		return m_prop.getProperty( name + "." + section );
    	}
    }


    //---------------------------------------------------------------
    // クリア処理
    // パラメータ： なし
    // リターン  ：なし
    //---------------------------------------------------------------
    /**
     * @see lkp.base.Clearable#clear()
     */
    public void clear() {
        // This empties only the property table; entries already copied into a context are not
        // touched here.
        m_prop.clear();
    }
}
