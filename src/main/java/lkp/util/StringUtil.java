/*
 * Gives string lengths that treat null as empty.
 */
package lkp.util;

//
//文字列ユーティリティ
//
public class StringUtil {


    //-------------------------------------------------------------------------------------------
    //文字列の長さを取得する.
    // パラメータ：String id 識別文字列
    // リターン　：文字列の長さ（nullの場合は0）
    //-------------------------------------------------------------------------------------------
    public static int length( String id ) {
    	// For example, null gives 0 and "abc" gives 3.
    	return  ( id == null ) ? 0 : id.length();
    }
}
