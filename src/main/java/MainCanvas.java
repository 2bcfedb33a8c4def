import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.IApplication;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.ShortTimer;
import com.nttdocomo.ui.TextBox;

import java.io.InputStream;

import javax.microedition.io.Connector;

class MainCanvas extends Canvas{
	HttpAcess httpAc = new HttpAcess();		// ユーティリティ 送受信クラス
	/**
	 * Repeats every 150 ms. Each expiry reaches processEvent, so a held direction key keeps moving
	 * the cursor.
	 */
	ShortTimer timer = ShortTimer.getShortTimer(this, 0, 150, true);//描画タイマー
	/**
	 * Four 320-pixel tile columns give the 1280 width.
	 */
	int pc_x = 1280,pc_y = 768;	//画面の大きさ
	int mb_x = 240,mb_y = 240;//携帯の画面の大きさ
	int x = 0,y = 0;
	int xx = 0,yy = 0;
	int p_x = 0,p_y = 0;		//マウスの座標
	int drag_x = 0,drag_y = 0;		//ドラッグ座標
	int interval=1;
	MediaImage mediaimage;
	private int keyeventPressed = 0;

	/**
	 * Row index 0 is never filled; i runs from 1 to 4 to match the file names screen_10 to
	 * screen_42.
	 */
	Image image[][] = new Image[5][3];	//背景データ
	
	boolean readOk;

	//文字例
	boolean showInterval=false;
	Font font = Font.getFont (1913716992);
	Font dfont = Font.getFont( Font.TYPE_DEFAULT );
	String inputText = "";

	MainCanvas(){

		this.setSoftLabel(SOFT_KEY_1, "END");
		this.setSoftLabel(SOFT_KEY_2, "幅");

		this.setBackground(Graphics.getColorOfName(7));

		//マウスを原点に移動する
		httpAc.send("actions=move&x="+0+"&y="+0,"MouseCtrl.cgi");
		//画像の取得
		for( int i = 1; i < 5; i++ ){
			for( int j = 0; j < 3; j++ ){
				readOk = httpAc.mediaDL("screen_"+i+""+j+".gif");
				//読み込みに成功したら保存する
				if (readOk == true) {
					// The scratchpad holds only one tile, so mediaCreate must run before the next
					// download.
					readOk = httpAc.save(httpAc.data);
				}
				//貯めたデータからイメージを生成する
				mediaCreate(readOk, httpAc.length , i, j);

			}
		}
	}
	/**
	 * If any step fails, image[i][j] keeps its previous picture.
	 */
	public void mediaCreate(boolean readOk, int length ,int i, int j) {

		//読み込みに成功したら生成する
		InputStream is = null;
		if (readOk == true) {
			try {
				is = Connector.openInputStream("scratchpad:///0;pos=0");
				byte[] data = new byte[length];		//イメージを保存しているバイトデータ
				//データに画像を読み込む
				is.read(data, 0, length);
				mediaimage = MediaManager.getImage(data);
				is.close();
			} catch (Exception ex) {
				readOk = false;
			} finally {	//image上に画像が上手く読み込まれているかどうかの検分
				try {
					if (readOk == true) mediaimage.use();
				} catch (ConnectionException e) {
					readOk = false;
				}
				if (readOk == true) {
					image[i][j] = mediaimage.getImage();
				}
			}
		}
	}
	public void paint(Graphics g) {

        g.lock();

		for( int i = 1; i < 5; i++ ){
			for( int j = 0; j < 3; j++ ){
				// For example, i=2, j=1 and xx=-100 draw the tile at 220, 320+yy.
				if (image[i][j] != null) g.drawImage(image[i][j] , xx+320*(i-1) , yy+320*j);

			}
		}
		// p_x and p_y are phone-screen coordinates, not PC coordinates.
		g.fillArc(p_x, p_y, 10, 10, 0, 360);

		//例の文字表示
		if(showInterval){
			String s = "(interval:"+interval+")";

			int fontDescent = font.getDescent();
			int strWidth = font.stringWidth(s);
			int strHeight = font.getAscent() + fontDescent;
			//表示する文字列の横幅と高さを計算

			g.setColor ( Graphics.getColorOfRGB ( 255 , 255 , 255 ) );//背景用
			//長方形（中身塗りつぶし）表示の基準点は左上
			g.fillRect( mb_x - strWidth , mb_y - strHeight , strWidth , strHeight);//長方形表示(画面右下に配置)

			//表示する文字列のカラーを設定
			g.setColor ( Graphics.getColorOfRGB ( 0 , 0 , 0 ) );
			//文字列のフォントを設定
			g.setFont ( font );//指定フォントでFont.getFontして変数に入れたものをセット
			//文字表示の基準点は文字列の左下
			g.drawString ( s , mb_x - strWidth , mb_y - fontDescent);//文字表示
			g.setFont ( dfont );//デフォルトフォントに戻す
		}
        g.unlock(true); // Graphicsの設定内容を画面に反映

	}

	public void processEvent(int type, int param) {
		boolean flg=false;
		// The keypad is polled on every event, including timer events, so the scrolling below runs
		// without a key event.
		int nkey =  this.getKeypadState(); // 現在のキーの状態を取得

		if( type == Display.KEY_RELEASED_EVENT ){
			// END
			if(param == Display.KEY_SOFT1){
				IApplication.getCurrentApp().terminate();
			}
			if(param == Display.KEY_SOFT2){
				
				//移動幅の切り替え --> インターバル
				switch(interval){
				// The step cycles 1, 5, 10, 15, 20 and back to 1.
				case 1:{
					interval=5;
					break;
				}
				case 5:{
					interval=10;
					break;
				}
				case 10:{
					interval=15;
					break;
				}
				case 15:{
					interval=20;
					break;
				}
				case 20:{
					interval=1;
					break;
				}
				}
				showInterval=true;
			}
			else{
				// Any other key release hides the step label.
				showInterval=false;
			}
			//ドラッグ開始位置の記録
			if(param == Display.KEY_4){
				setdrag(x,y);
			}
			//ドラッグ
			if(param == Display.KEY_6){
				// Sends the start point recorded by KEY_4 and the current x, y as the end point.
				httpAc.send("actions=drug&x="+drag_x+"&y="+drag_y+"&z="+x+"&w="+y,"MouseCtrl.cgi");
				flg=true;
			}
			//左クリック
			if(param == Display.KEY_1){
				httpAc.send("actions=Lclick&x="+x+"&y="+y,"MouseCtrl.cgi");//URL送信
				flg=true;
			}
			//右クリック
			if(param == Display.KEY_3){
				httpAc.send("actions=Rclick&x="+x+"&y="+y,"MouseCtrl.cgi");//URL送信
				flg=true;
			}
			//入力
			if(param == Display.KEY_5){
				httpAc.send("actions=keytype&text="+inputText,"MouseCtrl.cgi");//URL送信
				flg=true;
			}
			//ダブルクリック
			if(param == Display.KEY_SELECT ){
				httpAc.send("actions=Dclick&x="+x+"&y="+y,"MouseCtrl.cgi");//URL送信
				flg=true;
			}
			//文字入力
			if(param == Display.KEY_0){
				this.imeOn(inputText, TextBox.DISPLAY_ANY, 2);
			}
			
		}

		//スクロール
		if( (nkey & 0x20000) > 0 ){	//上　yの値は０までとする
			// set_mouse_p receives y before it is clamped, so y may be negative there; p_y is
			// clamped to 0 inside it.
			if(y>=0){
				y-=interval;
				set_mouse_p(x,y);
				if( y<0 ){
					y=0;
				}
			}
			//すり抜け防止
			if( yy < 0 && y < pc_y-mb_y/2 ){
				// yy = mb_y/2 - y keeps the cursor centred; for example, y=300 gives yy=-180. It
				// is clamped to 0 at the top edge.
				yy=mb_y/2-y;
				//すり抜け防止
				if(  yy>=0   ){
					yy=0;
				}
			}
		}
		if( (nkey & 0x80000) > 0 ){ // Down
			if(y+interval<=pc_y){
				y+=interval;
				set_mouse_p(x,y);
				if( y>pc_y){
					y=pc_y;
				}
			}
			if( y > mb_y/2 && y <=pc_y-mb_y/2){
				yy=mb_y/2-y;	//マウスの座標の補正
				
				if(  y>=pc_y-mb_y/2   ){
					// This is the lowest scroll offset: -(768-240) = -528.
					yy=-( pc_y-mb_y );	//マウスの座標の補正
				}
			}
			else if(  y>=pc_y-mb_y/2   ){
				yy=-( pc_y-mb_y );	//マウスの座標の補正
			}
		}
		if( (nkey & 0x10000) > 0 ){ // Left
			if(x>=0){
				x-=interval;
				set_mouse_p(x,y);
				if( x<=0){
					x=0;
				}
			}
			//すり抜け防止
			if( xx < 0 && x < pc_x-mb_x/2 ){
				xx=mb_x/2-x;
				//すり抜け防止
				if(  xx>=0   ){
					xx=0;
				}
			}
		}
		if( (nkey & 0x40000) > 0 ){ // Right

			if(x<=pc_x){
				x+=interval;
				set_mouse_p(x,y);
				if( x>pc_x){
					x=pc_x;
				}
			}
			if( x > mb_x/2 && x <= pc_x-mb_x/2){
				xx=mb_x/2-x;	//マウスの座標の補正
				
				if(  x>=pc_x-mb_x/2   ){
					// This is the leftmost scroll offset: -(1280-240) = -1040.
					xx=-( pc_x-mb_x );	//マウスの座標の補正
				}
			}
			else if(  x>=pc_x-mb_x/2   ){
				xx=-( pc_x-mb_x );	//マウスの座標の補正
			}
		}
		//画像の再取得
		if(flg){
			// After any action that may change the PC screen, all 12 tiles are downloaded again.
			for( int i = 1; i < 5; i++ ){
				for( int j = 0; j < 3; j++ ){
					readOk = httpAc.mediaDL("screen_"+i+""+j+".gif");
					//読み込みに成功したら保存する
					if (readOk == true) {
						readOk = httpAc.save(httpAc.data);
					}
					//貯めたデータからイメージを生成する
					if (readOk == true) {
						mediaCreate(readOk, httpAc.length , i, j);
					}
				}
			}
		}
        //画面を再描画
		this.repaint();

	}
    /****************************
	 * IME入力が終了した後の処理
     * 入力された文字列を保持する
     ****************************/
	public void processIMEEvent(int aType, String aInputKey) {
		inputText = aInputKey;
    }

	/**
	 * p_x and p_y are set only near the edges; in the middle band they keep their last value while
	 * the view scrolls instead. For example, x=1200 gives |1280-1200-120|+120 = 160.
	 */
	public void set_mouse_p(int x,int y){

		//以下マウス座標の修正（稀にざっぴんになる）
		//補正は直接す画面表示に使う座標の値を変えています
		//マウスの描画の広さに着目すれば範囲がわかるかと…
		
		//以下　マウス座標をX軸方向に移動させたものに対して修正を加える
		if( x <= mb_x/2){	//ｘの左側
			this.p_x=x;
			//丁度0になればすり抜けが起こらないように
			if( this.p_x >= mb_x/2 ){
				this.p_x = mb_x/2;
			}
			if( this.p_x <= 0 ){
				this.p_x = 0;
			}

		}
		
		if( x >= pc_x-mb_x/2){	//ｘの右側
			//負の符号の空間を埋めるために　絶対値を取って補う
			this.p_x=Math.abs(pc_x-x-mb_x/2)+mb_x/2;
			//丁度0になればすり抜けが起こらないように
			if( this.p_x >= mb_x ){
				// This keeps the 10-pixel dot inside the screen; x=1280 would otherwise give 240.
				this.p_x = mb_x-10;
			}
			if( this.p_x <= mb_x/2 ){
				this.p_x = mb_x/2;
			}
		}

		//以下　マウス座標をy軸方向に移動させたものに対して修正を加える
		if( y <= mb_y/2){//yの上側
			this.p_y=y;
			//丁度0になればすり抜けが起こらないように
			if( this.p_y >= mb_y/2 ){
				this.p_y = mb_y/2;
			}
			if( this.p_y <= 0 ){
				this.p_y = 0;
			}
		}
		if( y >= pc_y - mb_y/2){//yの下側
			//負の符号の空間を埋めるために　絶対値を取って補う
			this.p_y=Math.abs(pc_y-y-mb_y/2)+mb_y/2;
			//丁度0になればすり抜けが起こらないように
			if( this.p_y >= mb_y ){
				this.p_y = mb_y-10;
			}
			if( this.p_y <= mb_y/2 ){
				this.p_y = mb_y/2;
			}
		}
	}
	//ドラッグ
	public void setdrag(int ddx,int ddy){
			this.drag_x=ddx;
			this.drag_y=ddy;
	}
}
