# The logo screen: a full-screen panel with the logo, a white block standing in for the logo image.
# Format: see anywheresoftware.b4a.keywords.LayoutBuilder. LS_lay places both views.
logo_pnl	Panel	-	0	0	100%x	100%y	color=#25dabc
logo_view	ImageView	logo_pnl	25%x	40%y	50%x	14%x	color=#FFFFFF
