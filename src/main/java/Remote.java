import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;

public class Remote extends IApplication {
	public void start() {
		// start waits here until login succeeds, so the canvas and its requests begin only after
		// authentication.
		AuthPanel panel = new AuthPanel(this);
		//認証されるまで待つ
		while(panel.key==0){
			
		}
		
		//認証後 キャンバスのインスタンス作成
		MainCanvas canvasKey=new MainCanvas();
		//変数に割り当てる
		Display.setCurrent( canvasKey );
		//タイマースタート
		canvasKey.timer.start();
	}
}
