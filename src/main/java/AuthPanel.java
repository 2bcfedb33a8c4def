import com.nttdocomo.ui.Button;
import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;

/*認証パネル*/
//入力したIDとパスワードをサーバーに送り、応答が"0000"なら認証OK
class AuthPanel extends Panel implements ComponentListener, SoftKeyListener{

	/**
	 * The label's text shows the login state; it changes on connect, success, failure and retyping
	 * after a failure.
	 */
	Label label = new Label("<認証待ち>");
	Button button = new Button("<接続>");	//確認ボタン
	TextBox id = new TextBox("id",30,1,TextBox.DISPLAY_ANY); 	//キー入力
	TextBox pass = new TextBox("pass",30,1,TextBox.DISPLAY_ANY); 	//キー入力

	/**
	 * Volatile because Remote.start spins on this field until componentAction sets it to 1 after a
	 * "0000" reply.
	 */
	volatile int key=0;			//認証に成功したかどうかを判別
	int flag=0;			//認証に失敗したかどうかを判別

	Remote parent;	//親クラス --> クラスの宣言

	AuthPanel(Remote c) {

		int x=0,y=0;

		int hh = this.getHeight() ;	//スクリーンの高さを取得

		

		//ソフトキーで「終了」ボタン作成
		this.setSoftLabel(Frame.SOFT_KEY_1 , "終了");

		this.setLayoutManager(null);

		id.setLocation(x,y);
		pass.setLocation(x,y+30);
		//ボタンの位置決め
		button.setLocation(x,y+60);
		// Centred vertically; for example, a height of 240 and a label 20 high give y = 110.
		label.setLocation(x,hh/2-label.getHeight()/2);		//縦に真中
		//親クラスの宣言
		parent = c;
		//リスナーをセットする
		this.setComponentListener(this);
		//ソフトキーリスナのセット
		this.setSoftKeyListener(this);
		
		//タイトル
		this.setTitle("認証画面");
		this.add(id);
		this.add(pass);
		this.add(label);
		this.add(button);
		
		//カレントに設定する
		Display.setCurrent(this);
	}
	//コンポーネントアクション イベント発生したとき処理される
	public void componentAction(Component component, int type, int param) {
		
		// Once key is 1, every component event only shows the busy message, so login cannot run
		// twice.
		if(key == 0){
			//イベントがボタン押下イベントのとき
			if(type==ComponentListener.BUTTON_PRESSED ) {
				label.setText("<<<認証中>>>");
				//入力ボタン
				//OKボタンが押された場合
				if(component == button){
					
					//認証開始
					HttpAcess httpAc = new HttpAcess();	//通信用インスタンス
					//IDとPASSをpostで送信
					
					httpAc.send(id.getText()+"&"+pass.getText(),"act.cgi");
					//受信
					String resp=httpAc.receive("dataW.dat");
					//認証OK だったらキー有効にする
					if(resp.equals("0000")){
						key=1;
						label.setText("<<<認証成功：接続開始>>>");
					}
					else{
						//認証失敗を記録　判別用
						label.setText("<<<認証失敗>>>");
						// Marks a failure so the next text edit replaces the failure message with
						// the retry prompt.
						flag=1;
					}									
				}
			}
			// This fires once per failure because flag is cleared here.
			if(type==ComponentListener.TEXT_CHANGED && flag==1){
				label.setText("<<<再認証>>>");
				flag=0;
			}
		}
		else{	//既に通信中なので動かさないでください
			label.setText("<<<接続中なので動かさないでください>>>");
		}

	}
	//ソフトキーリスナー　必要
    public void softKeyPressed(int keyCode){
    }
    public void softKeyReleased(int keyCode){
        if(keyCode==Frame.SOFT_KEY_1){
			//終了
			parent.terminate();
        }
    }
}
