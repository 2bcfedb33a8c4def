import com.nttdocomo.io.HttpConnection;
import com.nttdocomo.ui.IApplication;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;

/**
 * Every request goes to a file relative to the application's source URL.
 */
class HttpAcess {

	/**
	 * length and data hold the result of the latest mediaDL call; callers read them right after
	 * it.
	 */
	int length=0;
	byte[] data=null;

	/**
	 * Returns false on any exception, including a failed close. The buffer is sized from the
	 * reported content length, so a longer body throws and gives false.
	 */
	boolean mediaDL(String filename){
		
		HttpConnection conn=null;
		InputStream is = null;
		boolean flg=true;
		int dli=0;
		int c;
		
		try {
			//サーバーに接続
			conn = (HttpConnection)Connector.open( 
							IApplication.getCurrentApp().getSourceURL()+
							filename,
					Connector.READ, true );
				
			//接続準備
			conn.setRequestMethod(HttpConnection.GET);

			//接続 ＆　レスポンスメッセージの受信
			conn.connect();
						
			// データのサイズを取得
			length = (int)conn.getLength();

			is = conn.openInputStream();

			//読み込んだ情報を保存するバッファ
			data =  new byte[length];

			do{
				//データを1バイトずつ読み込む
				c = is.read();
				//終了したら抜ける
				if( c< 0){
					flg=false;
				}else{
					data[dli]=(byte)c;
					dli++;
				}

			}while(flg);

		} catch (Exception ex) {
			// A return in finally overrides this, so a failing close also turns a successful
			// download into false.
			return false;
		} finally {
			try {
				if (is != null) is.close();
			} catch (Exception ex) { return false; }
			try {
				if (conn != null){
					conn.close();
				}
			} catch (Exception ex) { return false; }
		}
		return true;
	}

	/* 受信 */
	String receive(String filename) {
		HttpConnection con;

		int c, i;

		//リクエストメッセージ処理用
		InputStream is;
		//データの配列(256バイト分)
		byte[] data = new byte[256];

		// Returns "" on any failure, so a caller comparing with "0000" treats it as a rejection. A
		// reply over 256 bytes throws and also gives "".
		try {
			//サーバーにコネクション接続
			con = (HttpConnection)Connector.open(
							IApplication.getCurrentApp().
							getSourceURL()+filename,
							Connector.READ, true );
			//パラメータの設定 
			con.setRequestMethod(HttpConnection.GET);
			
			//接続 ＆　レスポンスメッセージの受信
			con.connect();

			/**********************
			** リクエストを処理する
			**********************/
			/* 読み込み */
			//リクエストを読み込む為にリクエストメッセージ
			//受信ストリームを取得
			is = con.openInputStream();   
			i=0;
			//接続完了したり、通信エラー発生するまでループ
			//読み込んだサイズが0以上
			while((c=is.read())>=0) {
					data[i++]=(byte)c;
			}

			is.close();
			con.close();


		} catch (Exception e) {
			System.out.println("ConnectionError"+e);
			return "";
		}
		//受信したバイト列を文字列に戻す
		return (new String(data, 0, i));
	}
	//保存
	boolean save(byte[] data){

		OutputStream out = null;

		try {
			// Always overwrites the scratchpad from offset 0; mediaCreate reads back from the same
			// place.
			out = Connector.openOutputStream("scratchpad:///0;pos=0");
			
			out.write(data);
			out.flush();

			return true;

		} catch (Exception ex) {
			return false;
		} finally {
			try {
				if (out != null) out.close();
			} catch (Exception ex) { return false; }
		}
	}
	/* 送信 */
	boolean send(String send,String filename) {
		HttpConnection con;

		byte ba[];	//送信データの配列
		OutputStream os;

		// The body is written before connect(); the response is not read, and true only means no
		// exception was thrown.
		try {
			//サーバーにコネクション接続
			con = (HttpConnection)Connector.open( 	
						IApplication.getCurrentApp().getSourceURL()+
						filename, 
						Connector.WRITE, true);
			/* パラメータの設定 */
			//送信の場合
			con.setRequestMethod(HttpConnection.POST);
			//リクエストヘッダ(Content-Type)を「text/plain」に設定
			con.setRequestProperty("Content-Type","text/plain");

			/**************************
			** ReqBufの情報を送信する
			**************************/
			//送信ストリームを取得
			os = con.openOutputStream();
			//文字列をバイトに変換
			ba = send.getBytes();
			// 各バイトを書き出す。
			for( int i = 0; i < ba.length; i ++ ){
			    // 1バイトずつ書き出す。
			    os.write( ba[i] );
			}
			// OutputStreamをflush()する。
			os.flush();

			//送信ストリームを解放
			os.close();

			//接続 ＆　レスポンスメッセージの受信
			con.connect();
			
			//コネクションを閉じる
			con.close();

			return true;

		} catch (Exception e) {
			System.out.println("ConnectionError"+e);
			return false;
		}
	}
}
